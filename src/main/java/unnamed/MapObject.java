/*
 * The shared part of the simple objects the map places: a position in map pixels, a placeholder
 * clip, a hitbox, and the fight with the player. An enemy here loses a health segment to an
 * attacking or stomping player and hurts the player otherwise.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

abstract class MapObject extends GameObject {
    public Vector2 position = new Vector2();

    /** Stands the object on the bottom of its tile, centred across it. */
    protected void place(int type, float x, float y, Bitmap[] clip, int health) {
        this.type = type;
        animator = new Animator(this);
        animator.addAnimation(clip, 400);
        animator.play(0, false, -1);
        hitboxWidth = animator.getWidth();
        hitboxHeight = animator.getHeight();
        position.x = x + TileMap.TILE_SIZE / 2;
        position.y = y + TileMap.TILE_SIZE - hitboxHeight / 2;
        hitbox = new Hitbox(this, hitboxWidth, hitboxHeight);
        if (health > 0) {
            healthBar = new HealthBar(this, health);
        }
        refresh();
    }

    protected final void refresh() {
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY;
        hitbox.update(this, hitboxWidth, hitboxHeight);
    }

    public void update() {
        if (dead || (healthBar != null && Input.killEnemies)) {
            SceneManager.requestRemoval = true;
            return;
        }
        animator.update();
        refresh();
    }

    public void render(Graphics g) {
        Bitmap frame = animator.frames[animator.currentAnimation][animator.currentFrame];
        Bitmap.drawTransformed(g, frame, screenPosition.x - frame.getWidth() / 2,
                screenPosition.y - frame.getHeight() / 2, flipped, 0);
    }

    /** The player touched an enemy: it is hit by an attack or a stomp, else it hurts the player. */
    protected final boolean fight(GameObject other) {
        if (other.type != 0) {
            return false;
        }
        Player player = (Player) other;
        if (player.attacking || player.stomping) {
            if (player.stomping) {
                player.velocity.y = -6.0f;
            }
            hurt(player, 1);
        } else {
            player.takeHit(this);
        }
        return false;
    }

    public void hurt(Object source, int amount) {
        healthBar.segments -= amount;
        if (healthBar.segments <= 0) {
            dead = true;
            SoundManager.play(GameStates.enemyDeathSound);
        }
    }

    /** -1 when the player is to the left, 1 otherwise. */
    protected final int towardPlayer() {
        return GameWorld.player.position.x < position.x ? -1 : 1;
    }
}
