/*
 * Moves a sprite back and forth between fixed bounds on one axis, chosen by the inherited type
 * code: 206 moves along x, 207 along y, and any other code stays still. After moving, update
 * converts to screen coordinates against the level camera and advances the animator. Render then
 * draws the current frame centred on that point.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

final class BouncingSprite extends GameObject
{
    float minX;
    float maxX;
    float minY;
    float maxY;
    public Vector2 velocity;
    Vector2 position;

    public BouncingSprite()
    {
    }

    public final void update()
    {
        if (type == 206)
        {
            position.x = position.x + velocity.x;
            if (position.x > maxX)
            {
                // Taking the sign from abs keeps the velocity pointing inward even if it was
                // already reversed; e.g. maxX 100, x 98, vx 5 gives 103, clamped to 100 with vx
                // -5.
                velocity.x = -Math.abs(velocity.x);
                position.x = maxX;
            } else
            if (position.x < minX)
            {
                velocity.x = Math.abs(velocity.x);
                position.x = minX;
            }
        } else
        if (type == 207)
        {
            position.y = position.y + velocity.y;
            if (position.y > maxY)
            {
                position.y = maxY;
                velocity.y = -Math.abs(velocity.y);
            } else
            if (position.y < minY)
            {
                position.y = minY;
                velocity.y = Math.abs(velocity.y);
            }
        }
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY;
        animator.update();
    }

    public final void render(Graphics graphics)
    {
        Bitmap.drawBitmap(graphics, animator.frames[animator.currentAnimation][animator.currentFrame], screenPosition.x - animator.getWidth() / 2, screenPosition.y - animator.getHeight() / 2);
    }

    public final boolean onCollision(GameObject gameobject)
    {
		return false;
    }

    public final void onAnimationEnd(int i)
    {
    }
}
