/*
 * Runs a flying enemy that waits below the screen, rises to a point above the player, and then
 * sinks away again. At spawn the type picks which animation indices stand for idle, windup,
 * charge, rest and attack, and update switches between them. Idle counts frames while the player
 * is in range, windup eases the enemy up to targetY, and the attack animation's event starts a
 * charge that drops it back toward hoverTargetY and idle. Rest is the death state: update runs
 * bounce physics, and a fall below the screen removes it.
 */
package unnamed;

import com.renderedideas.platform.Debug;
import com.renderedideas.platform.Painter;
import javax.microedition.lcdui.Graphics;

public final class EnemyBunbun extends GameObject {

    // instance variables
    private Vector2 position;
    /**
     * Only die sets this; after that it is added to velocity each update as a sideways drift plus
     * 0.5 gravity.
     */
    private Vector2 bounceVelocity;
    /**
     * Horizontal screen distance inside which idle counts toward an attack; it equals the full
     * screen width.
     */
    private float chaseRange;
    /**
     * World y 60 pixels above the player, fixed at the moment windup starts.
     */
    private float targetY;
    private float hoverTargetY;
    /**
     * 10% of the body height; it is added to screenPos.y only while sprite.update runs.
     */
    private float hoverOffset;
    private int idleState;
    private int windupState;
    private int chargeState;
    private int recoveryFrames;
    private int restState;
    private int attackState;
    private int attackFrames;
    private boolean isVariant;   // true => uses alternate animation states

    // ===============================
    // INIT
    // ===============================

    public final void init(int spawnType, float spawnX, float spawnY) {
        type = spawnType;
        Debug.log("initialize EnemyBunbun");
        // Type 174 uses the first set of animation indices and the special alert sound.
        if (type == 174) {
            isVariant = true;
        }
        screenPosition = new Vector2();
        velocity = new Vector2(0.0f, 0.0f);
        animator = new Animator(this);
        animator.addAnimation(AnimIds.REST, 1000);
        animator.addAnimation(AnimIds.CHARGE, 200);
        animator.addAnimation(AnimIds.HOVER, 200);
        animator.addAnimation(AnimIds.ATTACK, 1000);
        animator.addAnimation(AnimIds.RECOVER, 200);
        animator.addAnimation(AnimIds.STUN, 200);
        if (isVariant) {
            // In both sets, idleState, chargeState and attackState hold the same index.
            idleState = 2;
            windupState = 1;
            chargeState = 2;
            restState = 0;
            attackState = 2;
        } else {
            idleState = 5;
            windupState = 4;
            chargeState = 5;
            restState = 3;
            attackState = 5;
        }
        animator.play(idleState, false, 1);
        bodyHeight = 10;
        bodyWidth = 20;
        hitbox = new Hitbox(this, bodyWidth, bodyHeight);
        // For example, a body 10 high gives an offset of 1 pixel.
        hoverOffset = hitbox.getHeight() * 10 / 100;
        position = new Vector2();
        position.x = spawnX + 6;
        // Centres the body vertically on spawnY + 12, subtracting half the body height.
        position.y = spawnY + 12 - hitbox.getHeight() / 2;
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY;
        animator.update();
        chaseRange = Game.screenWidth * 100 / 100;
        healthBar = new HealthBar(this, 1);
        attackFrames = 0;
        bounceVelocity = new Vector2();
        GameWorld.add(this);
    }

    // ===============================
    // UPDATE
    // ===============================

    public final void update() {
        // begin to die
        if (animator.currentAnimation == restState) {
            // Velocity is clamped to ±4 sideways and 15 downward; from die's -8 kick, the corpse
            // rises for 16 frames before it starts to fall.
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
            screenPosition.x = position.x - GameWorld.level.cameraX;
            screenPosition.y = position.y - GameWorld.level.cameraY;
            // A corpse more than a body height below the screen bottom is removed.
            if (animator.currentAnimation == restState && screenPosition.y - hitbox.getHeight() > Game.screenHeight) {
                SceneManager.requestRemoval = true;
            }
            animator.update();
            hitbox.update(this, bodyWidth, bodyHeight);
        }

        healthBar.update();
        // enter windup
        if (animator.currentAnimation == idleState) {
            if (Math.abs(screenPosition.x - GameWorld.player.screenPosition.x) < chaseRange) {
                // attackFrames is not cleared when the player leaves range, so windup starts on
                // the 31st in-range frame counted in total.
                attackFrames++;
                if (attackFrames > 30) {
                    animator.play(windupState, true, -1);
                    attackFrames = 0;
                    // Converts the player's screen y to world y and aims 60 pixels higher, then
                    // moves the enemy to 110% of screen height below the camera top, just under
                    // the visible area.
                    targetY = GameWorld.player.screenPosition.y - 60 + GameWorld.level.cameraY;
                    position.y = GameWorld.level.cameraY + Game.screenHeight * 110 / 100;
                    if (type == 174) {
                        SoundManager.play(GameStates.specialSound);
                    } else {
                        SoundManager.play(GameStates.alertSound);
                    }
                }
            }
        }
        else if (animator.currentAnimation == windupState) {
            // Eases toward targetY with a 0.055 factor each frame and switches to the attack
            // animation once within 40 pixels.
            position.y = MathUtils.lerp(position.y, targetY, 0.055f);
            if (MathUtils.distance(position.y, targetY) < 40) {
                animator.play(attackState, false, 1);
            }
        }
        // slam
        else if (animator.currentAnimation == attackState) {
            position.y = MathUtils.lerp(position.y, targetY, 0.09f);
        }

        if (animator.currentAnimation == chargeState) {
            // velocity.y eases toward 3.5 and carries the enemy down; once within 10 pixels of
            // 120% of screen height below the camera top, it returns to idle.
            hoverTargetY = GameWorld.level.cameraY + Game.screenHeight * 120 / 100;
            velocity.y = MathUtils.lerp(velocity.y, 3.5f, 0.08f);
            position.y += velocity.y;
            if (MathUtils.distance(position.y, hoverTargetY) < 10) {
                animator.play(idleState, false, 1);
                recoveryFrames = 0;
            }
        }
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY;
        // The offset is applied only while sprite.update runs and is removed afterwards, so the
        // stored screenPos stays unshifted.
        screenPosition.y += hoverOffset;
        animator.update();
        screenPosition.y -= hoverOffset;
        hitbox.update(this, bodyWidth, bodyHeight);
        Hitbox hitbox = this.hitbox;
        // After updateBounds, the body's offsetY is reduced by 40.
        hitbox.y -= 40.0f;
    }

    // ===============================
    // RENDER
    // ===============================

    public final void render(Graphics g) {
        // Draws the current frame centred on screenPos without mirroring.
        Painter.drawImage(
            g,
            animator.frames[animator.currentAnimation][animator.currentFrame],
            (int) (screenPosition.x - animator.getWidth() / 2),
            (int) (screenPosition.y - animator.getHeight() / 2)
        );
    }

    // ===============================
    // COLLISION
    // ===============================

    public final boolean onCollision(GameObject other) {
        // Contact from a type 0 entity counts only outside the idle, rest and attack animations:
        // its stomped flag kills the enemy, otherwise hurtPlayer is called.
        if (other.type == 0 && animator.currentAnimation != idleState && animator.currentAnimation != restState && animator.currentAnimation != attackState) {
            if (((Player) other).stomping && animator.currentAnimation != restState) {
                die();
            }
            else {
                ((Player) other).takeHit(this);
            }
        }
        else if (other.type == 2001 && other.animator.currentAnimation == 0 && (animator.currentAnimation != idleState && animator.currentAnimation != restState)) {
            // A type 2001 entity in its animation 0 removes one hit point per collision call, and
            // reaching zero calls die.
            if (healthBar.segments > 0) {
                healthBar.segments -= 1;
                if (healthBar.segments <= 0) {
                    die();
                }
            }
        }
        return false;
    }

    // ===============================
    // DAMAGE
    // ===============================

    public final void die() {
        // Rest is also the dead state, so a second call does nothing; a player to the left gives a
        // +0.5 drift away from them.
        if (animator.currentAnimation == restState) {
            return;
        }
        healthBar.segments = 0;
        if (GameWorld.player.screenPosition.x < screenPosition.x) {
            bounceVelocity.x = 0.5f;
        } else {
            bounceVelocity.x = -0.5f;
        }
        bounceVelocity.y = 0.5f;
        velocity.y = -8;
        animator.play(restState, false, -1);
        SoundManager.play(GameStates.enemyDeathSound);
    }

    public final void takeDamage(Object source, int amount) {
        if (healthBar.segments > 0) {
            // Vertical speed is cleared before the hit is applied, and hits with no hit points
            // left are ignored.
            velocity.y = 0.0f;
            healthBar.segments -= amount;
            if (healthBar.segments <= 0) {
                die();
            }
            else {
                SoundManager.play(source);
            }
        }
    }

    public final void onAnimationEnd(int eventId) {
        // eventId is compared with the attack animation index. hoverTargetY is set to 110% here,
        // but update overwrites it with 120% on the next charging frame.
        if (eventId == attackState) {
            hoverTargetY = GameWorld.level.cameraY + Game.screenHeight * 110 / 100;
            animator.play(chargeState, false, -1);
        }
    }

}
