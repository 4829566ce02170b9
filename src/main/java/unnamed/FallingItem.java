/*
 * Drops an item from a given point and lets it fall, hurting the player on touch while it is still
 * in the air. Each update scrolls the stored world point left, copies it straight into
 * screenPosition with no camera offset, and checks whether to remove the item. While airborne, it
 * then probes for ground and adds the 0.05 pull to the fall speed. Removal goes through the shared
 * SceneManager.requestRemoval flag, set when the item leaves the screen or seven updates after
 * landing.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class FallingItem extends GameObject {

    /**
     * Only the y part is read; it is added to velocity.y on each airborne update.
     */
    private Vector2 fallAccel;
    private Vector2 worldPos;
    private boolean landed;
    /**
     * Counts updates after the landing update; once it passes 6, removal is requested.
     */
    private int landedTimer;

    public FallingItem(GameObject gO, float x, float y) {

        type = 30007;

        screenPosition = new Vector2();
        velocity = new Vector2();
        animator = new Animator(this);
        animator = new Animator(this);
        animator.addAnimation(Assets.FALLING_ITEM_IDLE, 100);
        animator.addAnimation(Assets.FALLING_ITEM_LAND, 100);
        animator.play(0, false, -1);

        height = 20;
        width = 97;
        hitbox = new Hitbox(this, width, height);
        worldPos = new Vector2(x, y);
        screenPosition = new Vector2();
        screenPosition.x = worldPos.x;
        screenPosition.y = worldPos.y;
        animator.update();
        healthBar = new HealthBar(this, 1);
        new Vector2();
        fallAccel = new Vector2(0.0f, 0.05f);
        GameWorld.add(this);
    }

    public final void update() {
        // Velocity is applied here and again after the ground check, so a falling item moves twice
        // per update: from rest, update one adds 0 then 0.05, and update two adds 0.05 then 0.10.
        worldPos.x -= GameWorld.scroller.scrollSpeed;
        worldPos.y += velocity.y;

        screenPosition.x = worldPos.x;
        screenPosition.y = worldPos.y;

        // The item is kept while its screen x lies within [-screenWidth, 2*screenWidth] and it is
        // above the screen bottom; the landed countdown only advances while it is kept.
        if (screenPosition.x > (Game.screenWidth << 1) || screenPosition.x < -Game.screenWidth || screenPosition.y > Game.screenHeight) {
            SceneManager.requestRemoval = true;
        } else if (landed) {
            landedTimer++;

            if (landedTimer > 6) {
                landedTimer = 0;
                SceneManager.requestRemoval = true;
            }
        }

        if (!landed) {
            TileHit groundCheck;
            // Probes half the hitbox height below the centre, 10 px for the 20 px height, before
            // this update's fall step is applied.
            if ((groundCheck = GameWorld.level.findTile(screenPosition.x, screenPosition.y + (hitbox.getHeight() / 2), false)) != null) {
                // Clip 1 is the landing clip, the second one added in the constructor.
                animator.play(1, false, 1);
                landed = true;
                landedTimer = 0;
                velocity.y = 0;
            }

            velocity.y += fallAccel.y;
            worldPos.y += velocity.y;
        }

        animator.update();
        hitbox.update(this, width, height);
    }

    public final void render(Graphics g) {
        // While falling, the sprite is centred on the point; once landed, its top edge sits on the
        // point.
        if (!landed) {
            Bitmap.drawBitmap(g, animator.frames[animator.currentAnimation][animator.currentFrame], (int) (screenPosition.x - animator.getWidth() / 2), (int) (screenPosition.y - animator.getHeight() / 2));
        } else {
            Bitmap.drawBitmap(g, animator.frames[animator.currentAnimation][animator.currentFrame], screenPosition.x - animator.getWidth() / 2, screenPosition.y);
        }
    }

    public final boolean onCollision(GameObject cO) {
        // Only the player (type 0) is hurt, and only while the item is falling and the player is
        // neither attacking, down nor invulnerable; every contact returns false.
        if (cO.type == 0 && !landed && !((Player) cO).attacking && !GameWorld.player.isDown() && !GameWorld.player.isInvulnerable()) {
            ((Player) cO).takeHit(this);
        }
        return false;
    }

    public final void onAnimationEnd(int id) {
    }
}
