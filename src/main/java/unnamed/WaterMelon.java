/*
 * Moves a thrown object through the level. Each update moves its world point sideways by
 * velocity.x times direction and adds 1 to the fall speed, capped at 10. It then rests the point
 * on a ground tile if one is found. Removal is requested on hitting a wall tile, on meeting a tile
 * object whose id is not in the listed set, on touching an object that matches the level hit mask,
 * or on leaving the screen. Rendering spins the sprite, and touching the player hurts them unless
 * they are attacking or invulnerable.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import javax.microedition.lcdui.Graphics;

public final class WaterMelon extends GameObject {

    private Vector2 position; // world position
    /**
     * Multiplies the sideways speed and the side-probe offset; the wall snap treats 1 as rightward
     * and any other value as leftward.
     */
    private int direction;
    public boolean mirrored;
    /**
     * Degrees, increased by 5 on each render and wrapped at 360, so one full turn takes 72 draws.
     */
    private int rotation = 0;

    public WaterMelon(float worldX, float worldY, int direction, boolean mirrored) {
        Debug.print("WaterMealon");
        Debug.print("worldY " + worldY);
        Debug.print("worldX " + worldX);
        type = 500;
        this.direction = direction;

        this.mirrored = mirrored;
        position = new Vector2(worldX, worldY);
        screenPosition = new Vector2();
        // Sideways speed of 1 px per update; the fall speed starts at 0.
        velocity = new Vector2(1.0f, 0.0f);
        animator = new Animator(this);
        if (mirrored) {
            animator.addAnimation(Assets.WATERMELON_MIRRORED, 200);
        } else {
            animator.addAnimation(Assets.WATERMELON_NORMAL, 200);
        }

        width = 50;
        height = 80;
        hitbox = new Hitbox(this, width, height);
    }

    public final void update() {
        hitbox.update(this, width, height);

        position.x += velocity.x * direction;

        velocity.y += 1.0f;
        if (velocity.y > 10.0f) {
            velocity.y = 10.0f;
        }

        position.y += velocity.y;

        TileHit groundCheck;
        // Probes half the hitbox height below the centre, 40 px for the 80 px height. On a hit,
        // the fall stops and position.y becomes the tile's y plus cameraY less half the hitbox
        // height, which lines the bottom edge up with the tile.
        if ((groundCheck = GameWorld.level.findTile((int) position.x, (int) (position.y + (hitbox.getHeight() / 2)), true)) != null) {
            velocity.y = 0.0f;
            position.y = groundCheck.position.y + GameWorld.level.cameraY - (hitbox.getHeight() / 2);
        }

        TileHit sideCheck;
        // Probes half the hitbox width ahead in the travel direction. Moving right, the front edge
        // is aligned with the tile's x; moving left, with the tile's x + 24. Either way, removal
        // is then requested.
        if ((sideCheck = GameWorld.level.findTile(position.x + ((hitbox.getWidth() / 2) * direction), position.y, true)) != null) {
            float headX;
            if (direction == 1) {
                headX = sideCheck.position.x;
            } else {
                headX = sideCheck.position.x + 24.0f;
            }
            position.x = headX + GameWorld.level.cameraX - ((hitbox.getWidth() / 2) * direction);
            SceneManager.requestRemoval = true;
        }

        // stop and vanish when running into an object of any other type
        TileHit frontTile;
        int hitType;
        // The probe looks one hitbox height (80 px) ahead, using the screen point from the
        // previous update because screenPosition is only rebuilt further down.
        if ((frontTile = GameWorld.level.findTileAt((int) (screenPosition.x + hitbox.getHeight() * direction), (int) screenPosition.y, false)) != null
                && (hitType = frontTile.id) != 192 && hitType != 309 && hitType != 308 && hitType != 191 && hitType != 500) {
            velocity.x = 0.0f;
            SceneManager.requestRemoval = true;
        }

        // Removal is requested when the previous update's screen x falls outside [-screenWidth,
        // 2*screenWidth] or its y is below 1.2 screen heights.
        if (screenPosition.x > (Game.screenWidth << 1) || screenPosition.x < -Game.screenWidth || screenPosition.y > Game.screenHeight * 1.2f) {
            SceneManager.requestRemoval = true;
        }

        screenPosition.x = position.x - GameWorld.level.cameraX;
        // Drawn 5 px above the world point.
        screenPosition.y = position.y - GameWorld.level.cameraY - 5;

        animator.update();
        hitbox.update(this, width, height);
    }

    public final void render(Graphics g) {
        Bitmap.drawBitmap(g, animator.frames[animator.currentAnimation][animator.currentFrame], (int) (screenPosition.x - animator.getWidth() / 2), (int) (screenPosition.y - animator.getHeight() / 2), false, rotation);
        rotation = (rotation + 5) % 360;
    }

    public final boolean onCollision(GameObject cO) {
        if (animator.currentAnimation == 1) {
            return false;
        }

        // Contact with the player returns true whether or not damage is dealt; takeHit is called
        // only when the player is neither attacking nor invulnerable.
        if (cO.type == 0) {
            Player p = (Player) cO;
            if (p.attacking || p.isInvulnerable()) {
                return true;
            }
            ((Player) cO).takeHit(this);
            return true;
        }

        // For any other object, removal is requested when MathUtils.collides matches the level hit
        // mask against that object's type; the result stays false.
        if (MathUtils.collides(GameWorld.level.hitMask, cO.type)) {
            SceneManager.requestRemoval = true;
        }

        return false;
    }

    public final void onAnimationEnd(int id) {
        if (id == 1 || id == 1) {
            SceneManager.requestRemoval = true;
        }
    }
}
