/*
 * Runs a ground enemy that walks toward the player's side at spawn, turns back at ledges and
 * walls, and stands still while animation triggerState (1) plays. initialize sets the direction, 5
 * hit points and a 40-wide body, then registers the enemy with Level. update adds the death
 * velocity, walks, and refreshes the sprite and body. A non-lethal hit plays animation 1, and the
 * event carrying triggerState plays animation 0 so walking resumes; die plays animation 2, the
 * dead state.
 */
package unnamed;

import com.renderedideas.platform.Painter;
import javax.microedition.lcdui.Graphics;

public final class EnemyWalker extends Entity {

    // instance variables
    private Vec2 position;
    /**
     * Only die sets this, to a ±0.5 drift and 0.5 gravity.
     */
    private Vec2 acceleration;
    /**
     * Signed walking step per frame, ±0.8; its sign gives the walking direction, and die sets it
     * to 0.
     */
    private float horizontalSpeed;
    /**
     * Animation index that pauses walking and whose event resumes it.
     */
    public int triggerState;

    // ===============================
    // INIT
    // ===============================

    public final void initialize(int spawnType, float spawnX, float spawnY) {
        type = spawnType;
        screenPos = new Vec2();
        velocity = new Vec2();
        float spawnPixelX = spawnX;
        sprite = new AnimatedSprite(this);
        sprite.setDuration(AnimationIds.TRIGGER, 500);
        sprite.setDuration(AnimationIds.WALKER_IDLE, 500);
        sprite.setDuration(AnimationIds.ALERT, 500);
        sprite.play(0, false, -1);
        int direction;
        // A player whose world x is left of the spawn point gives -0.8 with facingLeft false;
        // otherwise the speed is +0.8 with facingLeft true.
        if (Level.player.screenPos.x + Level.camera.x < spawnPixelX) {
            direction = -1;
            facingLeft = false;
        }
        else {
            direction = 1;
            facingLeft = true;
        }
        horizontalSpeed = 0.8f * (float)direction;
        health = new Health(this, 5);
        // The sprite updates and updateBounds below all run before body.height() is read for the
        // spawn position.
        body = new Body(this, bodyWidth = 40, bodyHeight = 0);
        float spawnPixelY = spawnY;
        sprite.update();
        sprite.update();
        sprite.update();
        body.updateBounds(this, bodyWidth, bodyHeight);
        position = new Vec2();
        position.x = spawnPixelX + 6;
        // Raises the spawn point by 55% of the body height after the +15 adjustment.
        position.y = spawnPixelY + 15 - body.height() * 0.55f;
        screenPos.x = position.x - Level.camera.x;
        screenPos.y = position.y - Level.camera.y;
        sprite.update();
        new Vec2();
        new Vec2();
        acceleration = new Vec2();
        velocity = new Vec2();
        sprite.update();
        body.updateBounds(this, bodyWidth, bodyHeight);
        triggerState = 1;
        Level.addEntity(this);
    }

    // ===============================
    // UPDATE
    // ===============================

    public final void update() {
        health.update();
        // Clamps speed to ±4 sideways and 15 downward; from die's -8 kick, the corpse rises for 16
        // frames.
        if (acceleration.x > 0) {
            velocity.x += acceleration.x;
            if (velocity.x > 4) {
                velocity.x = 4;
            }
        }
        else {
            velocity.x += acceleration.x;
            if (velocity.x < -4) {
                velocity.x = -4;
            }
        }

        velocity.y += acceleration.y;
        if (velocity.y > 15) {
            velocity.y = 15;
        }

        // physics
        position.x += velocity.x;
        position.y += velocity.y;

        // Walking pauses during triggerState; after death horizontalSpeed is 0, so neither branch
        // runs.
        if (sprite.currentAnim != triggerState) {
            if (horizontalSpeed > 0) {
                position.x += horizontalSpeed;
                CollisionResult collisionResult2;
                // Probes a quarter body width ahead and a quarter body height plus 6 below
                // position, and a null result turns the walker around; a 40-wide body, for
                // example, probes 10 pixels ahead.
                if ((collisionResult2 = Level.camera.probeGround(position.x + body.width() / 4, position.y + body.height() / 4 + 6, true)) == null) {
                    horizontalSpeed = -horizontalSpeed;
                    facingLeft = false;
                } else {
                    CollisionResult collisionResult3;
                    // When ground is found, a non-null probeWall at the same x and at position's
                    // height also turns it around.
                    if ((collisionResult3 = Level.camera.probeWall(position.x + body.width() / 4, position.y, true)) != null) {
                        horizontalSpeed = -horizontalSpeed;
                        facingLeft = false;
                    }
                }
            }
            else if (horizontalSpeed < 0) {
                position.x += horizontalSpeed;
                CollisionResult collisionResult2;
                // Mirrors the rightward case, probing a quarter body width to the left of
                // position.
                if ((collisionResult2 = Level.camera.probeGround(position.x - body.width() / 4, position.y + body.height() / 4 + 6, true)) == null) {
                    horizontalSpeed = Math.abs(horizontalSpeed);
                    facingLeft = true;
                } else {
                    CollisionResult collisionResult4;
                    if ((collisionResult4 = Level.camera.probeWall(position.x - body.width() / 4, position.y, true)) != null) {
                        horizontalSpeed = Math.abs(horizontalSpeed);
                        facingLeft = true;
                    }
                }
            }
        }
        screenPos.x = position.x - Level.camera.x;
        screenPos.y = position.y - Level.camera.y;
        // Animation 2 is the dead state; a corpse more than a body height below the screen bottom
        // is removed.
        if (sprite.currentAnim == 2 && screenPos.y - body.height() > Config.screenHeight) {
            SceneManager.requestRemoval = true;
        }

        if (Input.killPressed && sprite.currentAnim != 2) {
            die();
        }
        sprite.update();
        body.updateBounds(this, bodyWidth, bodyHeight);
    }

    // ===============================
    // RENDER
    // ===============================

    public final void render(Graphics g) {
        Painter.drawImage(
            g,
            sprite.frames[sprite.currentAnim][sprite.frame],
            (int) (screenPos.x - sprite.width() / 2),
            (int) (screenPos.y - sprite.height() / 2),
            facingLeft
        );
    }

    // ===============================
    // COLLISION
    // ===============================

    public final boolean onCollide(Entity other) {
        // Dead walkers ignore contact; a stomping type 0 entity kills the walker, otherwise
        // hurtPlayer is called. The method always returns false.
        if (other.type == 0 && sprite.currentAnim != 2) {
            if (((Enemy) other).stomped) {
                die();
            }
            else {
                ((Enemy)other).hurtPlayer(this);
            }
        }
        return false;
    }

    // ===============================
    // DAMAGE
    // ===============================

    public final void takeDamage(Object source, int amount) {
        // A non-lethal hit plays animation 1 (triggerState), which pauses walking until that
        // animation's event arrives.
        if (health.hp > 0) {
            health.hp -= amount;
            if (health.hp <= 0) {
                die();
            }
            else {
                sprite.play(1, false, 1);
                AudioManager.play(source);
            }
        }
    }

    public final void die() {
        if (sprite.currentAnim == 2) {
            return;
        }
        // The body pops up at -8 under 0.5 gravity and drifts 0.5 away from the player.
        health.hp = 0;
        if (Level.player.screenPos.x < screenPos.x) {
            acceleration.x = 0.5f;
        } else {
            acceleration.x = -0.5f;
        }
        acceleration.y = 0.5f;
        velocity.y = -8;
        dying = true;

        // stop walking
        horizontalSpeed = 0;

        sprite.play(2, false, -1);
        AudioManager.play(EntityStates.DEATH_SOUND);
    }

    // ===============================
    // ANIMATION
    // ===============================

    public final void onAnimationEvent(int eventId) {
       // Returning to animation 0 lets update resume walking.
       if (eventId == triggerState) {
           sprite.play(0, false, -1);
       }
    }
}
