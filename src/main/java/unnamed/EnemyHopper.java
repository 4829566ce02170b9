/*
 * Runs one ground enemy family whose type id sets its hit points, animation timings and whether it
 * loops a jump cycle or a run cycle. init builds the sprite and body, places the enemy and
 * registers it with Level. Each update applies velocity, turns toward the player outside a dead
 * zone, and refreshes the sprite and body bounds. Animation events drive the cycle: event 0
 * restarts it, event 3 fires a Projectile, and event 2 switches to animation 3. die launches the
 * body upward under gravity and plays animation 1, which update and isAirborne treat as the dead
 * state.
 */
package unnamed;

import com.renderedideas.platform.Painter;
import javax.microedition.lcdui.Graphics;

public final class EnemyHopper extends GameObject {

    // instance variables
    private float turnMargin = Game.screenWidth * 10 / 100;
    /**
     * World-space position; update rebuilds screenPos from it minus the camera on every frame.
     */
    private Vector2 position;
    /**
     * Only die sets this; after that, update adds it to velocity each frame as a sideways drift
     * plus gravity.
     */
    private Vector2 acceleration;
    /**
     * Width of the sprite before the switch to animation 2 minus its width after it; update
     * subtracts this from screenPos.x while animation 3 plays, and it is 0 for the run cycle.
     */
    private int cooldownOffset;
    /**
     * True for types 192 and 309, which loop the jump cycle instead of the run cycle.
     */
    private boolean extendedCycle;
    /**
     * True for types 308 and 309, which use the ALT_ animation ids and start with 4 hit points.
     */
    private boolean isAlternate;
    private boolean facingRight;
    public int variant;

    // ===============================
    // INIT
    // ===============================

    public final void init(int entityType, float spawnX, float spawnY) {
        // Hit points by type: 308 and 309 get 4, 192 gets 3, and every other type gets 2.
        type = entityType;
        if (type != 308 && type != 309) {
            if (type == 192) {
                healthBar = new HealthBar(this, 3);
            }
            else {
                healthBar = new HealthBar(this, 2);
            }
        }
        else {
            isAlternate = true;
            healthBar = new HealthBar(this, 4);
        }
        if (type == 192 || type == 309) {
            extendedCycle = true;
        }
        if (type == 308 || type == 309) {
            this.variant = 0;
        }
        if (type == 192 || type == 191) {
            this.variant = 0;
        }

        screenPosition = new Vector2();
        velocity = new Vector2();
        animator = new Animator(this);
        if (extendedCycle) {
            if (isAlternate) {
                animator.addAnimation(AnimIds.ALT_IDLE, 300);
                animator.addAnimation(AnimIds.ALT_WINDUP, 200);
                animator.addAnimation(AnimIds.ALT_AIR, 4000);
                animator.addAnimation(AnimIds.ALT_LAND, 500);
                // The width is read before and after the switch to animation 2, so the offset
                // equals the width change between the two animations.
                cooldownOffset = animator.getWidth();
                animator.play(2, true, 1);
                cooldownOffset -= animator.getWidth();
            }
            else {
                animator.addAnimation(AnimIds.IDLE, 300);
                animator.addAnimation(AnimIds.WINDUP, 200);
                animator.addAnimation(AnimIds.AIR, 4000);
                animator.addAnimation(AnimIds.LAND, 500);
                cooldownOffset = animator.getWidth();
                animator.play(2, true, 1);
                cooldownOffset -= animator.getWidth();
            }
            // Animation 3 starts only after the measurement, so update can apply cooldownOffset
            // from the first frame.
            playJumpAnimation();
        }
        else {
            cooldownOffset = 0;
            if (isAlternate) {
                animator.addAnimation(AnimIds.ALT_IDLE, 300);
                animator.addAnimation(AnimIds.ALT_WINDUP, 200);
                animator.addAnimation(AnimIds.ALT_AIR, 100);
            }
            else {
                animator.addAnimation(AnimIds.IDLE, 300);
                animator.addAnimation(AnimIds.WINDUP, 200);
                animator.addAnimation(AnimIds.AIR, 100);
            }
            playRunAnimation();
        }
        // Three updates advance the newly played animation before the first frame is drawn.
        animator.update();
        animator.update();
        animator.update();
        bodyHeight = 20;
        bodyWidth = -30;
        if (type == 309) {
            bodyHeight = 30;
        }
        hitbox = new Hitbox(this, bodyWidth, bodyHeight);
        position = new Vector2();
        position.x = spawnX + 6;
        // Raises the spawn point by 45% of the body height after the +12 adjustment; for example,
        // a body 20 high puts position.y at spawnY + 3.
        position.y = spawnY + 12 - hitbox.getHeight() * 0.45f;
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY + 10;
        animator.update();
        new Vector2(Game.screenWidth / 2, Game.screenHeight / 2);
        acceleration = new Vector2();
        GameWorld.add(this);
    }

    // ===============================
    // UPDATE
    // ===============================

    public final void update() {
        healthBar.update();
        // Horizontal speed is clamped to ±4 in the direction of acceleration; with the ±0.5 that
        // die sets, it reaches the cap after 8 frames.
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
        // Only downward speed is capped, at 15; from die's -8 kick with +0.5 per frame, the body
        // rises for 16 frames and reaches the cap after 46.
        velocity.y += acceleration.y;
        if (velocity.y > 15) {
            velocity.y = 15;
        }
        position.x += velocity.x;
        position.y += velocity.y;
        // During animation 3 the drawn x is shifted by cooldownOffset so that frames of a
        // different width stay aligned with the body.
        if (animator.currentAnimation == 3) {
            screenPosition.x = position.x - GameWorld.level.cameraX - cooldownOffset;
        }
        else {
            screenPosition.x = position.x - GameWorld.level.cameraX;
        }
        screenPosition.y = position.y - GameWorld.level.cameraY - 5;
        // Only a dead hopper (animation 1) that drops more than a body height below the screen
        // bottom is removed.
        if (isAirborne() && screenPosition.y - hitbox.getHeight() > Game.screenHeight) {
            SceneManager.requestRemoval = true;
        }

        if (Input.killEnemies && !isAirborne()) {
            die();
        }
        // Dead hoppers keep their facing. A living hopper turns only when the player is more than
        // turnMargin (10% of screen width) away; with a 240-wide screen the margin is 24, so a
        // hopper at x 100 turns left once the player is below 76 and right once the player is
        // above 124.
        if (animator.currentAnimation != 1 && animator.currentAnimation != 1) {
            if (screenPosition.x - turnMargin > GameWorld.player.screenPosition.x) {
                facingRight = false;
            }
            else {
                if (screenPosition.x + turnMargin < GameWorld.player.screenPosition.x) {
                    facingRight = true;
                }
            }
        }
        animator.update();
        // bodyWidth is assigned after updateBounds, so the per-type width of 40 or 30 takes effect
        // from the next update; type 192 keeps the value set at spawn.
        hitbox.update(this, bodyWidth, bodyHeight);
        if (type == 308) {
            bodyWidth = 40;
        }
        if (type == 191) {
            bodyWidth = 30;
        }
        if (type == 309) {
            bodyWidth = 30;
        }
    }

    // ===============================
    // RENDER
    // ===============================

    public final void render(Graphics g) {
        // Draws the current frame centred on screenPos, mirrored according to facingRight.
        Painter.drawImage(
            g,
            animator.frames[animator.currentAnimation][animator.currentFrame],
            (int) (screenPosition.x - animator.getWidth()/2),
            (int) (screenPosition.y - animator.getHeight()/2),
            facingRight
        );
    }

    // ===============================
    // COLLISION
    // ===============================

    public final boolean onCollision(GameObject other) {
        // Contact only counts from a type 0 entity, cast to Enemy, while the hopper is alive: if
        // its stomped flag is set the hopper dies, otherwise hurtPlayer is called. The method
        // always returns false.
        if (other.type == 0 && !isAirborne()) {
            if (((Player) other).stomping) {
                die();
            }
            else {
                ((Player) other).takeHit(this);
            }
        }
        return false;
    }

    // ===============================
    // DAMAGE
    // ===============================

    public final void takeDamage(Object source, int amount) {
        // Hits on a hopper with no hit points left are ignored; a non-lethal hit plays animation 0
        // once along with the source's sound.
        if (healthBar.segments > 0) {
            healthBar.segments -= amount;
            if (healthBar.segments <= 0) {
                die();
            } else {
                animator.play(0, false, 1);
                SoundManager.play(source);
            }
        }
    }

    public final void die() {
        if (animator.currentAnimation == 999) {
            return;
        }
        // Launches the body with a sideways drift of 0.5 per frame in the facing direction,
        // gravity of 0.5, and an upward kick of -8; animation 1 then marks it dead for update and
        // isAirborne.
        healthBar.segments = 0;
        if (facingRight) {
            acceleration.x = 0.5f;
        }
        else {
            acceleration.x = -0.5f;
        }
        acceleration.y = 0.5f;
        velocity.y = -8;
        dead = true;
        boolean highSoundPitch =  isAlternate;
        animator.play(1, false, -1);
        SoundManager.play(GameStates.enemyDeathSound);
    }

    // ===============================
    // ANIMATION
    // ===============================

    public final void onAnimationEnd(int eventId) {
        // Event 0 ends a cycle and restarts whichever cycle was chosen at spawn.
        if (eventId == 0) {
            if (extendedCycle) {
                playJumpAnimation();
            } else {
                playRunAnimation();
            }
        }
        else {
            if (eventId == 3) {
                animator.play(2, true, 1);
                boolean highSoundPitch =  isAlternate;
                float emitX;
                // The shot starts 40% of the sprite height below position and 60% of the sprite
                // width ahead on the facing side; for example, a 40-wide sprite facing left emits
                // at position.x - 24.
                float emitY = position.y + animator.getHeight() * 0.4f;
                int shootDirection = facingRight ? 1 : -1;

                if (!facingRight) {
                    emitX = position.x - animator.getWidth() * 0.6f;
                } else {
                    emitX = position.x + animator.getWidth() * 0.6f;
                }

                GameWorld.add(new FlyingItem(emitX, emitY, shootDirection));
            }
            else if (eventId == 2) {
                // Event 2 moves to animation 3, during which update applies cooldownOffset.
                animator.play(3, true, 1);
            }
        }
    }

    // ===============================
    // UTIL
    // ===============================

    private void playRunAnimation() {
        boolean highSoundPitch =  isAlternate;
        animator.play(2, false, -1);
    }

    private void playJumpAnimation() {
        boolean highSoundPitch =  isAlternate;
        animator.play(3, false, 1);
    }

    private boolean isAirborne() {
        // True only while animation 1, the animation die plays, is current.
        if (animator.currentAnimation != 1 && animator.currentAnimation != 1) {
            return false;
        }
        return true;
    }

}
