/*
 * Drives an enemy whose movement depends on its type: 222 paces horizontally between minX and
 * maxX, 223 bobs vertically between minY and maxY while turning toward the player, and every other
 * type walks until it finds a cliff edge or a wall ahead. init must run before update, because it
 * creates every vector the other methods use. Each update adds the death knockback (speed) and the
 * patrol step (velocity) to the world position. It then derives screenPos from the map scroll and
 * syncs the animation and body. Animation index 2 marks a dying enemy and blocks collisions,
 * facing changes and a second die.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.renderedideas.platform.GraphicsHelper;

/**
 * Enemy that patrols back and forth. Depending on its type it paces between fixed bounds,
 * bobs up and down, or walks until it meets a wall or a cliff and then turns.
 */
public final class WanderingEnemy extends Entity {
    private Vec2 position;
    private Vec2 velocity;
    private Vec2 gravity;
    /**
     * Ten percent of screen width, computed in integer arithmetic (240 gives 24); type 223 uses it
     * as a dead zone so its facing does not flip while the player is nearly level with it.
     */
    private float margin = (Config.screenWidth * 10) / 100;
    private float minX;
    private float maxX;

    private float minY;
    private float maxY;

    private int initialAnim;

    public void init(int type, float x, float y) {
        this.type = type;

        screenPos = new Vec2();
        speed = new Vec2();

        // 12 / 2 is integer division, so both coordinates shift by 6 before the bounds and
        // direction are computed.
        x += 12 / 2;
        y += 12 / 2;

        animation = new AnimatedSprite(this);
        animation.addAnimation(AnimationIds.wanderingWalk, 100);
        animation.addAnimation(AnimationIds.wanderingHurt, 500);
        animation.addAnimation(AnimationIds.wanderingDeath, 500);

        if (this.type == 222 || this.type == 223) {
            animation.setAnimation(0, false, -1);
        } else {
            animation.setAnimation(0, false, -1);
        }

        body = new Body(this, hitboxWidth, hitboxHeight);

        position = new Vec2();
        // Adds another 6 on top of the shifted x, so the world x ends up 12 past the passed value.
        position.x = x + 12 / 2;
        // Raises the spawn by half the body height; type 224 keeps the shifted y unchanged.
        float width = body.getHeight() / 2;
        if (this.type == 224) width = 0;
        position.y = y - width;
        screenPos.x = position.x - Level.map.x;
        screenPos.y = position.y - Level.map.y;
        animation.update();

        health = new Health(this, 1);

        velocity = new Vec2();

        // Horizontal movers start heading toward the player, while type 223 starts moving down.
        if (this.type == 222) {
            velocity.x = 1.5f * directionToPlayer(x);
        } else if (this.type == 223) {
            velocity.y = 0.75f;
        } else {
            velocity.x = 0.4f * directionToPlayer(x);
        }

        gravity = new Vec2();

        // Bounds are relative to the shifted spawn: x = 100 gives a range of 70 to 142, and
        // vertically y ± 36.
        minX = x - 30;
        maxX = x + 42;

        minY = y - 36;
        maxY = y + 36;

        // Index 1 is the hurt animation; onAnimationEnd compares against it to return to walking.
        initialAnim = 1;
    }

    // Faces the player and returns -1 (left) or 1 (right).
    private int directionToPlayer(float x) {
        // The player's world x is its screen x plus the map scroll.
        if (Level.player.screenPos.x + Level.map.x < x) {
            facingRight = false;
            return -1;
        }
        facingRight = true;
        return 1;
    }

    public void update() {
        health.update();

        // gravity stays zero until die sets it; then speed.x grows by 0.5 per frame up to ±4, and
        // speed.y rises from -8 to the top of the arc after 16 frames, capped at 15 while falling.
        if (gravity.x > 0) {
            speed.x += gravity.x;

            if (speed.x > 4) speed.x = 4;
        } else {
            speed.x += gravity.x;

            if (speed.x < -4) speed.x = -4;
        }

        speed.y += gravity.y;
        if (speed.y > 15) speed.y = 15;

        position.x += speed.x;
        position.y += speed.y;

        if (type == 222) {
            if (velocity.x > 0) {
                position.x += velocity.x;
                // The turn happens only after overshooting, so the position can end up one step
                // past maxX.
                if (position.x > maxX) {
                    velocity.x = -velocity.x;
                    facingRight = false;
                }
            } else {
                position.x += velocity.x;
                if (position.x < minX) {
                    velocity.x = Math.abs(velocity.x);
                    facingRight = true;
                }
            }
        } else if (type == 223) {
            if (velocity.y > 0) {
                position.y += velocity.y;
                if (position.y > maxY) {
                    velocity.y = -velocity.y;
                }
            } else {
                position.y += velocity.y;
                if (position.y < minY) {
                    velocity.y = Math.abs(velocity.y);
                }
            }

            // Facing is frozen once the death animation is playing.
            if ((animation.currentAnimation != 2)) {
                if ((screenPos.x - margin) > Level.player.screenPos.x) {
                    facingRight = false;
                } else if ((screenPos.x + margin) < Level.player.screenPos.x) {
                    facingRight = true;
                }
            }
        } else {
            // The walker probes for ground 6 below its feet just past its leading edge, and for a
            // wall at its centre height; either probe reverses it. A zero velocity after death
            // skips both probes.
            if (velocity.x > 0) {
                position.x += velocity.x;

                //No ground ahead: turn around
                if ((Level.map.getGroundTile(position.x + body.getWidth() / 2, position.y +
                                body.getHeight() / 2 + 6, true)) == null) {
                    //Turn around
                    velocity.x = -velocity.x;
                    facingRight = false;
                } else {
                    //Also check for a wall ahead
                    if (Level.map
                            .getWallTile(position.x + body.getWidth() / 2, position.y, true) != null) {
                        //Turn around
                        velocity.x = -velocity.x;
                        facingRight = false;
                    }
                }
            } else if (velocity.x < 0) {
                position.x += velocity.x;

                //No ground ahead: turn around
                if ((Level.map.getGroundTile(position.x - body.getWidth() / 2, position.y +
                                body.getHeight() / 2
                                + 6, true)) == null) {
                    //Turn around
                    velocity.x = Math.abs(velocity.x);
                    facingRight = true;
                } else {
                    //Also check for a wall ahead
                    if (Level.map
                            .getWallTile(position.x - body.getWidth() / 2, position.y, true) != null) {
                        //Turn around
                        velocity.x = Math.abs(velocity.x);
                        facingRight = true;
                    }
                }
            }
        }

        // The screen x is centred on the frame and the screen y is pushed down by 20% of the frame
        // height.
        screenPos.x = position.x - Level.map.x - animation.getFrameWidth() / 2;
        screenPos.y = position.y - Level.map.y + animation.getFrameHeight() * 0.2f;

        // A dying enemy that has fallen below the screen raises a global flag.
        if (animation.currentAnimation == 2 && (screenPos.y - body.getHeight()) > Config.screenHeight) {
            GameState.enemyOffScreen = true;
        }

        if (Input.killAllEnemies) {
            if (animation.currentAnimation != 2) {
                die();
            }
        }

        // The 20 is removed again after animation.update, so only that call sees type 224 drawn
        // higher.
        if (type == 224) {
            screenPos.y -= 20;

            animation.update();

            screenPos.y += 20;

            body.update(this, hitboxWidth, hitboxHeight);

            // body.update recomputes the box, so the 15 lift must be reapplied every frame.
            body.top -= 15;
        } else {
            animation.update();

            body.update(this, hitboxWidth, hitboxHeight);

            body.top -= 15;
        }
    }

    public void render(Graphics g) {
        // Draws the frame centred on screenPos, mirrored according to facingRight.
        GraphicsHelper.drawImage(g, animation.frames[animation.currentAnimation][animation.currentFrame], (int) (screenPos.x - animation.getFrameWidth() / 2), (int) (screenPos.y - animation.getFrameHeight() / 2), facingRight);
    }

    public boolean onCollide(Entity enemy) {
        // A type-0 entity that is attacking kills this enemy; otherwise it is hurt unless the
        // player is invincible.
        if (enemy.type == 0) {
            if (animation.currentAnimation != 2) {
                if (((Enemy) enemy).attacking) {
                    die();
                } else {
                    if (!Level.player.isInvincible()) {
                        ((Enemy) enemy).hurtBy(this);
                    }
                }
            }
        }
        return false;
    }

    public void takeDamage(Object attacker, int damage) {
        // Health starts at 1, so any hit of 1 or more kills; later hits are ignored once points
        // reach 0.
        if (health.points > 0) {
            speed.y = 0;
            health.points -= damage;
            if (health.points <= 0) {
                die();
            } else {
                animation.setAnimation(initialAnim, false, 1);
                AudioManager.play(attacker);
            }
        }
    }

    public void die() {
        // Returning early here lets kill-all, collisions and damage all call die without repeating
        // it.
        if (animation.currentAnimation == 2) return;

        health.points = 0;

        // The knockback goes away from the player: a player to the left yields +0.5 and pushes the
        // enemy right.
        if (Level.player.screenPos.x < screenPos.x) {
            gravity.x = 0.5f;
        } else {
            gravity.x = -0.5f;
        }

        gravity.y = 0.5f;

        speed.y = -8;

        dead = true;
        velocity.x = 0;
        velocity.y = 0;

        animation.setAnimation(2, false, -1);

        AudioManager.play(EntityStates.deathSound);
    }

    public void onAnimationEnd(int loop) {
        // The hurt animation was started with 1 as its third argument, and walking resumes with -1
        // once it ends.
        if (loop == initialAnim) {
            animation.setAnimation(0, false, -1);
        }
    }
}
