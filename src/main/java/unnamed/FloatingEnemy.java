/*
 * A stationary animated object drawn at spawnPosition that never dies. Each update moves its
 * hitbox upward, and its collisions always return false.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class FloatingEnemy extends GameObject {

    int animState;

    public Vector2 spawnPosition;

    public FloatingEnemy() {
        this.screenPosition = new Vector2();
        this.spawnPosition = new Vector2();
        this.animator = new Animator(this);
        animator.addAnimation(AnimIds.FLOATING_ENEMY, 1000);
        animator.play(0, false, -1);
        animator.update();
        this.hitbox = new Hitbox(this,hitboxWidth,hitboxHeight);
    }

    public final void update() {
        // spawnPosition is (0, 0) until a caller sets it, and this class never changes it.
        this.screenPosition.x = spawnPosition.x - GameWorld.level.cameraX;
        this.screenPosition.y = spawnPosition.y - GameWorld.level.cameraY;

        this.animator.update();
        hitbox.update(this,hitboxWidth,hitboxHeight);
        die();
    }

    // Moves the hitbox up by a fraction of the frame height
    public final void die()
    {
        // Lifts the hitbox by 5% of the current frame height; a 40-pixel frame gives 2.
        this.hitbox.y -= (animator.getHeight() * 0.05f);
    }

    public final void render(Graphics g) {
        Bitmap.draw(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], screenPosition.x - (this.animator.getWidth() / 2), screenPosition.y - (this.animator.getHeight() / 2));
    }

    public final void onAnimationEnd(int eventId) {

    }

    public final boolean onCollision(GameObject other) {

        if (other.type == type) {
            return false;
        }
        return false;
    }
}
