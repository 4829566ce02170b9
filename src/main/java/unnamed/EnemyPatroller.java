/*
 * Runs a patrolling enemy whose movement depends on its type. Type 120 paces within 38.4 pixels of
 * its spawn point, type 112 bobs up and down within 36 pixels while turning to face the player,
 * and types 37 and 36 slide 2.5 pixels per frame left or right. initialize sets up the pattern and
 * its bounds; update adds the death bounce velocity, moves by the pattern, and refreshes the
 * sprite and body. die clears the patrol speeds and plays DEAD, after which a fall below the
 * screen removes it.
 */
package unnamed;

import com.renderedideas.platform.Painter;
import javax.microedition.lcdui.Graphics;

public final class EnemyPatroller extends Entity {

    // instance variables
    private Vec2 position;
    /**
     * Only die sets this, to a ±0.5 drift and 0.5 gravity.
     */
    private Vec2 bounceVelocity;
    /**
     * Per-frame patrol step: x for type 120, y for type 112; die clears both.
     */
    private Vec2 patrolSpeed;
    /**
     * Patrol limits around the adjusted spawn point; type 120 uses left and right, and the bobbing
     * type uses top and bottom.
     */
    private float leftBound;
    private float rightBound;
    private float topBound;
    private float bottomBound;
    /**
     * Dead zone for turning toward the player, 10% of the screen width.
     */
    private float turnMargin = Config.screenWidth * 10 / 100;

    // ===============================
    // INIT
    // ===============================

    public final void initialize(int spawnType, float spawnX, float spawnY) {
        type = spawnType;
        screenPos = new Vec2();
        velocity = new Vec2();
        // Both spawn coordinates are shifted by 6, and position.x adds another 6, so the body
        // starts at spawnX + 12 while the bounds are centred on spawnX + 6.
        float spawnPixelX = spawnX + 6;
        float spawnPixelY = spawnY + 6;
        sprite = new AnimatedSprite(this);
        sprite.setDuration(AnimationIds.WALK, 500);
        sprite.setDuration(AnimationIds.TURN, 500);
        // Only bodyHeight is set here, to 50; bodyWidth keeps whatever value it already holds.
        body = new Body(this, bodyWidth, bodyHeight = 50);
        position = new Vec2();
        position.x = spawnPixelX + 6;
        position.y = spawnPixelY - body.height() / 2;
        screenPos.x = position.x - Level.camera.x;
        screenPos.y = position.y - Level.camera.y;
        sprite.update();
        health = new Health(this, 1);

        patrolSpeed = new Vec2();
        // Type 120 takes its starting direction from facingToward; for example, a spawn x of 200
        // with the player at world x 150 gives +0.75.
        if (type == 120) {
            patrolSpeed.x = facingToward(spawnPixelX);
            sprite.play(0, false, -1);
        }
        else {
            if (type == 112) {
                patrolSpeed.y = 0.75f;
                sprite.play(0, false, -1);
            }
            else {
                // update moves types 37 and 36 by a fixed 2.5 rather than patrolSpeed, and on
                // their first update it replaces the facing chosen here from
                // Level.settings.mirrored.
                if (type == 37 || type == 36) {
                    patrolSpeed.x = facingToward(spawnPixelX);
                    sprite.play(0, false, -1);
                    if (Level.settings.mirrored) {
                        facingLeft = false;
                    }
                    else {
                        facingLeft = true;
                    }
                }
            }
        }
        bounceVelocity = new Vec2();
        leftBound = spawnPixelX - 38.4f;
        rightBound = spawnPixelX + 38.4f;
        topBound = spawnPixelY - 36.0f;
        bottomBound = spawnPixelY + 36.0f;
        Level.addEntity(this);
    }

    private static float facingToward(float targetX) {
        int direction;
        // Compares the player's world x (screen x plus camera x) with targetX: +0.75 when the
        // player is to the left, -0.75 otherwise.
        if (Level.player.screenPos.x + Level.camera.x < targetX) {
            direction = 1;
        }
        else {
            direction = -1;
        }
        return 0.75f * (float)direction;
    }

    // ===============================
    // UPDATE
    // ===============================

    public final void update() {
        health.update();
        // Velocity is clamped to ±4 sideways and 15 downward; bounceVelocity only changes in die.
        if (bounceVelocity.x > 0) {
            velocity.x += bounceVelocity.x;
            if (velocity.x > 4) {
                velocity.x = 4;
            }
        }
        else {
            velocity.x += bounceVelocity.x;
            if (velocity.x < -4) {
                velocity.x = -4;
            }
        }

        velocity.y += bounceVelocity.y;
        if (velocity.y > 15) {
            velocity.y = 15;
        }

        // physics
        position.x += velocity.x;
        position.y += velocity.y;

        if (type == 120) {
            // The enemy turns only after a step has crossed a bound, so it can pass the bound by
            // up to 0.75 before heading back.
            if (patrolSpeed.x > 0) {
                position.x += patrolSpeed.x;
                if (position.x > rightBound) {
                    patrolSpeed.x = -patrolSpeed.x;
                    facingLeft = false;
                }
            }
            else {
                position.x += patrolSpeed.x;
                if (position.x < leftBound) {
                    patrolSpeed.x = Math.abs(patrolSpeed.x);
                    facingLeft = true;
                }
            }
        }
        else {
            // Types 37 and 36 move a fixed 2.5 per frame whatever patrolSpeed holds, so die does
            // not stop their sliding.
            if (type == 37) {
                position.x -= 2.5;
                facingLeft = false;
            }
            else {
                if (type == 36) {
                    position.x += 2.5;
                    facingLeft = true;
                }
                else {
                    // Every other type bobs vertically between topBound and bottomBound.
                    if (patrolSpeed.y > 0) {
                        position.y += patrolSpeed.y;
                        if (position.y > bottomBound) {
                            patrolSpeed.y = -patrolSpeed.y;
                        }
                    }
                    else {
                        position.y += patrolSpeed.y;
                        if (position.y < topBound) {
                            patrolSpeed.y = Math.abs(patrolSpeed.y);
                        }
                    }
                    // Living enemies turn only when the player is more than turnMargin away
                    // horizontally.
                    if (sprite.currentAnim != EntityStates.DEAD) {
                        if (screenPos.x - turnMargin > Level.player.screenPos.x) {
                            facingLeft = false;
                        }
                        else if (screenPos.x + turnMargin < Level.player.screenPos.x) {
                            facingLeft = true;
                        }
                    }
                }
            }
        }
        // The drawn x is shifted by half the sprite width when facingLeft is true, and by 10
        // pixels otherwise.
        screenPos.x = position.x - Level.camera.x - (facingLeft ? sprite.width() / 2 : 10);
        screenPos.y = position.y - Level.camera.y;
        // A dead enemy more than a body height below the screen bottom is removed.
        if (sprite.currentAnim == EntityStates.DEAD && screenPos.y - body.height() > Config.screenHeight) {
            SceneManager.requestRemoval = true;
        }
        // Kill input ends any living patroller.
        if (Input.killPressed && sprite.currentAnim != EntityStates.DEAD) {
            die();
        }
        sprite.update();
        body.updateBounds(this, bodyWidth, bodyHeight);
    }

    // ===============================
    // RENDER
    // ===============================

    public final void render(Graphics g) {
        // Draws the frame centred on screenPos, mirrored by facingLeft.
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
        // Dead patrollers ignore contact. A stomping type 0 entity kills the patroller; otherwise
        // it hurts only while Level.player is not dodging. The method always returns false.
        if (other.type == 0 && sprite.currentAnim != EntityStates.DEAD) {
            if (((Enemy)other).stomped) {
                die();
            }
            else if (!Level.player.isDodging()) {
                ((Enemy)other).hurtPlayer(this);
            }
        }
        return false;
    }

    // ===============================
    // DAMAGE
    // ===============================

    public final void takeDamage(Object source, int amount) {
        if (health.hp > 0) {
            // Vertical speed is cleared before the hit is applied; hits with no hit points left
            // are ignored.
            velocity.y = 0.0f;
            health.hp -= amount;
            if (health.hp <= 0) {
                die();
            }
            else {
                AudioManager.play(source);
            }
        }
    }

    public final void die() {
        // DEAD marks a finished enemy, so repeated calls do nothing. Otherwise the body pops up at
        // -8 under 0.5 gravity and drifts 0.5 away from the player.
        if (sprite.currentAnim == EntityStates.DEAD) {
            return;
        }
        health.hp = 0;
        if (Level.player.screenPos.x < screenPos.x) {
            bounceVelocity.x = 0.5f;
        } else {
            bounceVelocity.x = -0.5f;
        }
        bounceVelocity.y = 0.5f;
        velocity.y = -8;
        dying = true;

        // stop patrolling
        patrolSpeed.x = 0.0f;
        patrolSpeed.y = 0.0f;

        sprite.play(EntityStates.DEAD, false, -1);
        AudioManager.play(EntityStates.DEATH_SOUND);
    }

    // ===============================
    // ANIMATION
    // ===============================

    public final void onAnimationEvent(int eventId) {
    }

}
