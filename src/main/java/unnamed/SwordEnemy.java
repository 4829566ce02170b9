/*
 * Drives an enemy that either walks back and forth (type 136) or stands still and turns to face
 * the player (any other type). init sets up animations, health, hitbox and position, then
 * registers with GameWorld. update runs every frame, applying knockback, patrol turning, facing
 * and hitbox trimming. A hit from an attacking player, health running out, the end of the hurt
 * animation for non-walkers, and Boss.defeated all lead to turnAround. That plays animation 2, the
 * death animation, and throws the body until it drops below the screen and removal is requested.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;

import javax.microedition.lcdui.Graphics;

public final class SwordEnemy extends GameObject
{
    private Vector2 position;
    private float speed;
    private float hoverOffset;
    private Vector2 velocity;
    private float jumpOffset;
    private float halfWidth;
    private boolean walking;

    public SwordEnemy()
    {
    	// The facing dead zone is 10% of the screen width, so 24 pixels on a 240-pixel screen.
    	halfWidth = (Game.screenWidth * 10 / 100);
    }

    public final void init(final int type, final float x, final float y) {
        this.type = type;
        screenPosition = new Vector2();
        displacement = new Vector2();
        animator = new Animator(this);
        animator.addAnimation(TileAtlas.swordEnemyWalk, 500);
        animator.addAnimation(TileAtlas.swordEnemyGuard, 300);
        animator.addAnimation(TileAtlas.swordEnemyDie, 500);
        animator.addAnimation(TileAtlas.swordEnemyHurt, 100);
        if (type == 136) {
            animator.play(0, false, -1);
            // Player world x is screen x plus cameraX. A player left of the spawn point sets
            // flipped, which makes speed -0.4, so the walker starts moving toward the player.
            if (GameWorld.player.screenPosition.x + GameWorld.level.cameraX < x) {
                flipped = true;
            }
            else {
                flipped = false;
            }
            speed = 0.4f * (flipped ? -1 : 1);
            healthBar = new HealthBar(this, 3);
            // A positive offset draws the walker slightly higher; the other type's negative offset
            // draws it lower.
            jumpOffset = animator.getHeight() * 0.05f;
        }
        else {
            walking = true;
            animator.play(1, false, -1);
            speed = 0.0f;
            healthBar = new HealthBar(this, 2);
            hitboxWidth = 50;
            jumpOffset = -animator.getHeight() * 0.125f;
        }
        hitboxHeight = (hitboxWidth = 20);
        hitbox = new Hitbox(this, hitboxWidth, hitboxHeight);
        hoverOffset = hitbox.getHeight() * 10 / 100;
        hitbox.update(this, hitboxWidth, hitboxHeight);
        position = new Vector2();
        position.x = x + 6.0f;
        // The hitbox is centred horizontally in the tile, 6 pixels in, with its lower edge 13
        // pixels below the tile's top.
        position.y = y + 13.0f - hitbox.getHeight() / 2;
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY;
        animator.update();
        new Vector2();
        new Vector2();
        velocity = new Vector2();
        displacement = new Vector2();
        animator.update();
        hitbox.update(this, hitboxWidth, hitboxHeight);
        GameWorld.add(this);
    }

    public final void update() {
        healthBar.update();
        // Knockback builds up from velocity each frame, capped at 4 pixels horizontally and 15
        // downward. After turnAround, displacement.y goes from -4 toward 15 at 0.4 per frame,
        // rising for 10 frames before falling.
        if (velocity.x > 0.0f) {
            displacement.x += velocity.x;
            if (displacement.x > 4.0f) {
                displacement.x = 4.0f;
            }
        }
        else {
            displacement.x += velocity.x;
            if (displacement.x < -4.0f) {
                displacement.x = -4.0f;
            }
        }
        displacement.y += velocity.y;
        if (displacement.y > 15.0f) {
            displacement.y = 15.0f;
        }
        position.x += displacement.x;
        position.y += displacement.y;
        // turn back at a ledge or a wall
        if (speed > 0.0f) {
            position.x += speed;
            // Probes just below the front edge of the feet; with no tile there, the walker
            // reverses.
            if (GameWorld.level.findTile(position.x + hitbox.getWidth() / 2, position.y + hitbox.getHeight() / 2 + 6.0f, true) == null) {
                speed = -speed;
                flipped = true;
            }
            else if (GameWorld.level.findPassableTile(position.x + hitbox.getWidth() / 2, position.y + 6.0f, true) != null) {
                speed = -speed;
                flipped = true;
            }
        }
        else if (speed < 0.0f) {
            position.x += speed;
            if (GameWorld.level.findTile(position.x - hitbox.getWidth() / 2, position.y + hitbox.getHeight() / 2 + 6.0f, true) == null) {
                speed = Math.abs(speed);
                flipped = false;
            }
            else if (GameWorld.level.findPassableTile(position.x - hitbox.getWidth() / 2, position.y + 6.0f, true) != null) {
                speed = Math.abs(speed);
                flipped = false;
            }
        }
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY - jumpOffset;
        // the dying enemy has fallen below the screen
        if (animator.currentAnimation == 2 && screenPosition.y - hitbox.getHeight() > Game.screenHeight) {
            SceneManager.requestRemoval = true;
        }
        if (Boss.defeated && animator.currentAnimation != 2) {
            turnAround();
        }
        if (type == 144 && animator.currentAnimation != 2) {
            // Faces the player only once the player is more than halfWidth away. Inside that zone
            // the current facing holds, so small movements don't cause flicker.
            if (screenPosition.x - halfWidth > GameWorld.player.screenPosition.x) {
                flipped = true;
            }
            else if (screenPosition.x + halfWidth < GameWorld.player.screenPosition.x) {
                flipped = false;
            }
        }
        // The animator is updated with screen y shifted down by hoverOffset; the shift is undone
        // before the hitbox update and render read it.
        screenPosition.y += hoverOffset;
        animator.update();
        screenPosition.y -= hoverOffset;
        hitbox.update(this, hitboxWidth, hitboxHeight);
        // The box is trimmed on the side set by facing; the walker's box is also moved down 35
        // pixels.
        if (walking) {
            if (!flipped) {
                hitbox.y += 35.0f;
                hitbox.width -= 30.0f;
            }
            else {
                hitbox.y += 35.0f;
                hitbox.x += 30.0f;
            }
        }
        else if (!flipped) {
            hitbox.width -= 20.0f;
        }
        else {
            hitbox.x -= -20.0f;
        }
    }

    public final void render(final Graphics graphics) {
        Bitmap.drawImage(graphics, animator.frames[animator.currentAnimation][animator.currentFrame], (int)(screenPosition.x - animator.getWidth() / 2), (int)(screenPosition.y - animator.getHeight() / 2), flipped);
    }

    public final boolean onCollision(final GameObject other) {
        // A type-0 object is cast to Player. An attacking player kills this enemy at once;
        // otherwise the player is hurt. Contact never stops here, since the method always returns
        // false.
        if (other.type == 0 && animator.currentAnimation != 2) {
            if (((Player)other).attacking) {
                turnAround();
            }
            else {
                ((Player) other).takeHit(this);
            }
        }
        return false;
    }

    public final void takeDamage(final Object source, final int damage) {
        // Damage beyond the remaining segments just drives the count to zero or below, which
        // kills. For example, 2 segments taking 1 leave 1 and play the hurt animation.
        if (healthBar.segments > 0) {
            healthBar.segments -= damage;
            if (healthBar.segments <= 0) {
                turnAround();
                return;
            }
            animator.play(3, false, 1);
            SoundManager.play(source);
        }
    }

    public final void turnAround() {
        // Guard so a dying enemy isn't restarted, which would reset its knockback and replay the
        // death sound.
        if (animator.currentAnimation == 2) {
            return;
        }
        healthBar.segments = 0;
        // The body is thrown away from the player and upward, then pulled down by velocity.y in
        // update.
        if (GameWorld.player.screenPosition.x < screenPosition.x) {
            velocity.x = 0.2f;
        }
        else {
            velocity.x = -0.2f;
        }
        velocity.y = 0.4f;
        displacement.y = -4.0f;
        dead = true;
        speed = 0.0f;
        animator.play(2, false, -1);
        SoundManager.play(GameStates.enemyDeathSound);
    }

    public final void onAnimationEnd(final int n) {
        if (n == 3) {
            // After the hurt animation, the walker resumes walking, while any other type dies.
            if (type == 136) {
                animator.play(0, false, -1);
            }
            else {
                turnAround();
                Debug.print("HUrtttttttttttttttttttttt");
            }
        }
    }
}
