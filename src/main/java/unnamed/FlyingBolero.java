/*
 * Runs two kinds of enemy in one class. Objects set up through init use their numeric type to pick
 * clips, health and speed. Most of them walk along ground tiles, turning at edges and walls, while
 * types 359 and 351 bounce between limits 72 px either side of the start. They take damage through
 * onHit, and after die they arc off the screen. Objects set up through spawn get type 12000 and
 * chase the player in from the left or right screen edge, using the four-state machine in update
 * and stopping the scroller when the player gets ahead. onAnimationEnd chains the hit, open and
 * closing clips back to resting clips, so the clip indices set in configure must match the order
 * in which clips are added.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Debug;
import com.renderedideas.platform.Utility;
import javax.microedition.lcdui.Graphics;

public final class FlyingBolero extends GameObject {

    /**
     * World position for the init path; update derives screenPosition from it by subtracting the
     * camera. The spawn path moves screenPosition directly instead.
     */
    private Vector2 spritePos;
    /**
     * Patrol speed, kept apart from velocity.x, which only carries knockback; its sign gives
     * direction, and a size of exactly 4 marks the lowered charge of type 183.
     */
    private float velocityX;

    /**
     * Per-update push added to velocity once die has set it: x points away from the player and y
     * pulls downward.
     */
    private Vector2 knockback;
    private boolean facingLeft;
    /** Whether the chaser came in from the left edge. */
    private boolean fromLeft;
    public boolean isLowered;
    /**
     * Clip indices into the animator, not frame numbers.
     */
    public int hitFrame;
    public int deadFrame;

    /**
     * Bounce limits used only by types 359 and 351, 72 px either side of the x given to init.
     */
    private float leftLimit;
    private float rightLimit;

    private int idleFrame;
    private int openFrame;
    private int closedFrame;
    private int closingFrame;
    /**
     * Counts updates for type 183 only; passing 151 switches between the raised and lowered clips.
     */
    private int animTimer;

    /**
     * Screen x that the chaser eases back to in state 9004.
     */
    private float targetX;
    /**
     * Position just past the chaser's own screen edge that it is held at while falling back in
     * state 9003.
     */
    private float limitX;
    // flying bolero states: 9001 wait, 9002 follow, 9003 fall back, 9004 return to target
    private int state;
    private int stateTimer = 0;
    /**
     * Set when the previous update found a tile near the hitbox top; while true, a missing ground
     * tile ahead does not turn the walker around.
     */
    private boolean onPlatform;
    private float hitOffset = 5.0f;

    /**
     * Sets up a walking enemy of the given type at world point (x, y). configure has to run first
     * because it builds the animator and health bar that the following calls use. The sprite point
     * is shifted 12 px right and placed 24 px down less 48% of the hitbox height, then converted
     * to screen space by subtracting the camera.
     */
    public final void init(int type, float x, float y) {
        this.type = type;
        screenPosition = new Vector2();
        velocity = new Vector2();
        configure(x);
        height = 0;
        hitbox = new Hitbox(this, width, height);
        hitbox.update(this, width, height);
        spritePos = new Vector2(x + 12f, (y + 24f) - hitbox.getHeight() * 0.48f);
        screenPosition.x = spritePos.x - GameWorld.level.cameraX;
        screenPosition.y = spritePos.y - GameWorld.level.cameraY;
        animator.update();
        leftLimit = x - 72f;
        rightLimit = x + 72f;
        new Vector2();
        new Vector2();
        knockback = new Vector2();
        animator.update();
        hitbox.update(this, width, height);
        GameWorld.add(this);
    }

    /**
     * Sets up a chaser at screen point (originX, originY) that enters from the left edge when
     * isLeft is true, otherwise from the right. configure sees type 12000 and adds only the idle
     * clip; the width is then forced to -10 and health set to 5. limitX is placed spawnOffset
     * beyond the chosen edge, and targetX a random multiple of 12 px in from that edge: if
     * Utility.random(4) returns 3, targetX is 36 on the left or screenWidth - 36 on the right.
     */
    public final void spawn(float originX, float originY, float spawnOffset, boolean isLeft) {
        Debug.print("initializing flying bolero : " + originX + " " + originY);

        type = 12000;
        screenPosition = new Vector2();
        velocity = new Vector2();
        spritePos = new Vector2();
        configure(originX);

        width = -10;
        hitbox = new Hitbox(this, width, height);
        healthBar = new HealthBar(this, 5);

        screenPosition.x = originX;
        screenPosition.y = originY;

        int world = GameWorld.worldNumber;
        animator.play(0, false, -1);

        fromLeft = isLeft;
        if (isLeft) {
            limitX = -spawnOffset;
            targetX = Utility.random(4) * 24f / 2f;
            // The early return keeps the right-edge values from overwriting the left-edge ones.
            return;
        }
        limitX = Game.screenWidth + spawnOffset;
        targetX = Game.screenWidth - Utility.random(4) * 24f / 2f;
    }

    /**
     * Frame fields index clips in the order addAnimation was called, so changing that order changes
     * which clip counts as hit, dead, open or closed.
     */
    private void configure(float playerX) {
        animator = new Animator(this);

        // Types 183 and 344 get six clips, 184, 359, 320 and 351 get three, and 12000 gets one;
        // the index fields below rely on this order.
        if (type == 183) {
            animator.addAnimation(Assets.BOLERO_ATTACK_A, 500);
            animator.addAnimation(Assets.BOLERO_ATTACK_B, 500);
            animator.addAnimation(Assets.BOLERO_ATTACK_C, 150);
            animator.addAnimation(Assets.BOLERO_DEATH_A, 100);
            animator.addAnimation(Assets.BOLERO_DEATH_B, 200);
            animator.addAnimation(Assets.BOLERO_DEATH_C, 200);
        } else if (type == 184 || type == 359) {
            animator.addAnimation(Assets.BOLERO_ATTACK_A, 500);
            animator.addAnimation(Assets.BOLERO_ATTACK_B, 500);
            animator.addAnimation(Assets.BOLERO_ATTACK_C, 150);
        } else if (type == 344) {
            animator.addAnimation(Assets.BOLERO_WING_UP, 500);
            animator.addAnimation(Assets.BOLERO_WING_DOWN, 500);
            animator.addAnimation(Assets.BOLERO_WING_MID, 150);
            animator.addAnimation(Assets.BOLERO_HURT_B, 100);
            animator.addAnimation(Assets.BOLERO_HURT_A, 200);
            animator.addAnimation(Assets.BOLERO_HURT_C, 200);
        } else if (type == 320 || type == 351) {
            animator.addAnimation(Assets.BOLERO_WING_UP, 500);
            animator.addAnimation(Assets.BOLERO_WING_DOWN, 500);
            animator.addAnimation(Assets.BOLERO_WING_MID, 150);
        } else if (type == 12000) {
            animator.addAnimation(Assets.BOLERO_IDLE, 300);
        }

        // Health is 5 for types 183 and 344, 4 for 320 and 351, and 3 for 184 and 359. Types 359
        // and 351 set only the hit and dead indices, and type 12000 gets its health bar from spawn
        // instead.
        if (type == 183 || type == 344) {
            healthBar = new HealthBar(this, 5);
            idleFrame = 0;
            openFrame = 3;
            closedFrame = 4;
            closingFrame = 5;
            hitFrame = 2;
            deadFrame = 1;
            animator.play(0, false, -1);
        } else if (type == 184) {
            animator.play(0, false, -1);
            healthBar = new HealthBar(this, 3);
            idleFrame = 0;
            openFrame = 3;
            closedFrame = 4;
            closingFrame = 5;
            hitFrame = 2;
            deadFrame = 1;
        } else if (type == 320) {
            idleFrame = 0;
            openFrame = 3;
            closedFrame = 4;
            closingFrame = 5;
            animator.play(0, false, -1);
            healthBar = new HealthBar(this, 4);
            hitFrame = 2;
            deadFrame = 1;
        } else if (type == 359) {
            animator.play(0, false, -1);
            healthBar = new HealthBar(this, 3);
            hitFrame = 2;
            deadFrame = 1;
        } else if (type == 351) {
            animator.play(0, false, -1);
            healthBar = new HealthBar(this, 4);
            hitFrame = 2;
            deadFrame = 1;
        }

        float startX = playerX;

        float speed;
        // Walkers start toward the player's world x (screen x plus camera) at 0.8 px per update,
        // or 2.0 when clip 4 is current, while types 359 and 351 use 1.5. With the player at world
        // x 100 and a start x of 300, the walker faces left with velocityX -0.8.
        if (type != 359 && type != 351) {
            int direction;
            if (GameWorld.player.screenPosition.x + GameWorld.level.cameraX < startX) {
                direction = -1;
                facingLeft = true;
            } else {
                direction = 1;
                facingLeft = false;
            }

            float animSpeed;
            if (animator.currentAnimation != 4 && animator.currentAnimation != 4) {
                animSpeed = 0.8f;
            } else {
                animSpeed = 2.0f;
            }
            speed = animSpeed * direction;
        } else {
            int direction;
            if (GameWorld.player.screenPosition.x + GameWorld.level.cameraX < startX) {
                direction = -1;
                facingLeft = true;
            } else {
                direction = 1;
                facingLeft = false;
            }
            speed = 1.5f * direction;
        }

        velocityX = speed;
    }

    public final void update() {

        if (type == 12000) {
            // In world state 202, the chaser slides inward at the scroller's follow speed, copies
            // the player's y, and is forced into the follow state with height -500.
            if (GameWorld.state == 202) {
                if (fromLeft) {
                    screenPosition.x += GameWorld.scroller.followSpeed;
                } else {
                    screenPosition.x -= GameWorld.scroller.followSpeed;
                }

                try {
                    screenPosition.y = GameWorld.player.screenPosition.y;
                } catch (Exception e) {
                    Debug.print("Error");
                }

                state = 9002;
                height = -500;
            } else if (!GameWorld.player.isDown()) {
                if (fromLeft && GameWorld.player.screenPosition.x < 0.0f) {
                    GameWorld.scroller.scrollSpeed = 0.0f;
                } else if (!fromLeft && GameWorld.player.screenPosition.x > Game.screenWidth) {
                    GameWorld.scroller.scrollSpeed = 0.0f;
                } else {
                    GameWorld.scroller.scrollSpeed = 5.0f;

                    switch (state) {
                        case 9001:
                            // Waiting switches to falling back after 90 updates, but the
                            // past-target check runs afterward, so if the player is past the
                            // target the chaser follows instead and the timer is reset.
                            stateTimer++;

                            if (stateTimer > 90) {
                                state = 9003;
                            }

                            if (isPastTarget()) {
                                stateTimer = 0;
                                state = 9002;
                            }
                            break;

                        case 9002:
                            // Follow closes in at 0.7 px per update, and drops to returning once
                            // the player is no longer past the scroll target.
                            if (fromLeft) {
                                screenPosition.x += 0.7f;
                            } else {
                                screenPosition.x -= 0.7f;
                            }

                            if (!isPastTarget()) {
                                state = 9004;
                            }
                            break;

                        case 9003:
                            // Falling back moves 1 px per update toward the chaser's own edge; the
                            // clamp keeps x plus or minus a quarter of the hitbox width from
                            // passing limitX.
                            if (fromLeft) {
                                screenPosition.x -= 1.0f;
                                if (screenPosition.x + hitbox.getWidth() / 4 < limitX) {
                                    screenPosition.x = limitX - hitbox.getWidth() / 4;
                                }
                            } else {
                                screenPosition.x += 1.0f;
                                if (screenPosition.x - hitbox.getWidth() / 4 > limitX) {
                                    screenPosition.x = limitX + hitbox.getWidth() / 4;
                                }
                            }

                            if (isPastTarget()) {
                                state = 9002;
                            }
                            break;

                        case 9004:
                            // Steps toward targetX through MathUtils.approach; within 2 px the
                            // chaser goes back to waiting, but the past-target check after it wins
                            // and switches to follow.
                            screenPosition.x = MathUtils.approach(screenPosition.x, targetX, 0.01f);

                            if (java.lang.Math.abs(screenPosition.x - targetX) <= 2.0f) {
                                state = 9001;
                            }

                            if (isPastTarget()) {
                                state = 9002;
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
            // Runs on every chaser update, including in state 202, so a downed player always sends
            // a following chaser back.
            if (state == 9002 && GameWorld.player.isDown()) {
                state = 9003;
            }
            animator.update();
            hitbox.update(this, width, height);
            return;
        }

        healthBar.update();

        // Knockback builds up in velocity.x, capped at 4 px per update in its own direction, and
        // in velocity.y, capped at 15. Both parts stay zero until die sets them, so a living
        // walker moves only by velocityX.
        if (knockback.x > 0) {
            velocity.x += knockback.x;
            if (velocity.x > 4.0f) {
                velocity.x = 4.0f;
            }
        } else {
            velocity.x += knockback.x;
            if (velocity.x < -4.0f) {
                velocity.x = -4.0f;
            }
        }

        velocity.y += knockback.y;
        if (velocity.y > 15.0f) {
            velocity.y = 15.0f;
        }

        spritePos.x += velocity.x;
        spritePos.y += velocity.y;
        if (type != 359 && type != 351) {
            // The patrol step is skipped while the hit clip plays, so a struck walker pauses.
            if (animator.currentAnimation != hitFrame) {
                TileHit groundPoint;
                TileHit wallPoint;
                // Moving right, the walker turns back when no ground tile lies 12 px below the
                // hitbox bottom at its front edge (unless it is on a platform), or when
                // findPassableTile reports a tile at the front edge 12 px below the centre. The
                // left branch mirrors this.
                if (velocityX > 0) {
                    spritePos.x += velocityX;
                    if (((groundPoint = GameWorld.level.findTile(spritePos.x + (hitbox.getWidth() / 2), spritePos.y + (hitbox.getHeight() / 2) + 12.0f, true)) == null) && !onPlatform) {
                        velocityX = -velocityX;
                        facingLeft = true;
                    } else if (((wallPoint = GameWorld.level.findPassableTile(spritePos.x + (hitbox.getWidth() / 2), spritePos.y + 12.0f, true)) != null)) {
                        velocityX = -velocityX;
                        facingLeft = true;
                    }
                } else if (velocityX < 0) {
                    spritePos.x += velocityX;

                    if (((groundPoint = GameWorld.level.findTile(spritePos.x - (hitbox.getWidth() / 2), spritePos.y + (hitbox.getHeight() / 2) + 12.0f, true)) == null) && !onPlatform) {
                        velocityX = java.lang.Math.abs(velocityX);
                        facingLeft = false;
                    } else if (((wallPoint = GameWorld.level.findPassableTile(spritePos.x - (hitbox.getWidth() / 2), spritePos.y + 12.0f, true)) != null)) {
                        velocityX = java.lang.Math.abs(velocityX);
                        facingLeft = false;
                    }
                }
            }
        } else {
            // Types 359 and 351 ignore tiles and bounce between leftLimit and rightLimit.
            if (velocityX > 0) {
                spritePos.x += velocityX;

                if (spritePos.x > rightLimit) {
                    velocityX = -velocityX;
                    facingLeft = true;
                }
            } else {
                spritePos.x += velocityX;

                if (spritePos.x < leftLimit) {
                    velocityX = java.lang.Math.abs(velocityX);
                    facingLeft = false;
                }
            }
        }

        // Looks for a tile 5 px below hitbox.y at the walker's screen x. If one is found and that
        // probe point lies below the tile's y, the world y is reset to half a hitbox above the
        // tile plus 3 px, with the camera y added back. Skipped while the dead clip plays, so the
        // body can fall through.
        if (type != 359 && type != 351 && animator.currentAnimation != deadFrame) {
            hitbox.update(this, width, height);
            TileHit frontTile;
            if ((frontTile = GameWorld.level.findTileAt((int) screenPosition.x, (int) hitbox.y + 5, false)) != null) {
                height = -10;
                if (hitbox.y + 5.0f > frontTile.position.y) {
                    float groundY = frontTile.position.y - hitbox.getHeight() / 2;
                    spritePos.y = groundY + GameWorld.level.cameraY + 3.0f;
                }
                onPlatform = true;
            } else {
                onPlatform = false;
            }
        }

        // screenPosition is rebuilt from the world point only after all movement for this update.
        screenPosition.x = spritePos.x - GameWorld.level.cameraX;
        screenPosition.y = spritePos.y - GameWorld.level.cameraY;

        // A dead walker is removed only after it has dropped a full hitbox height below the screen
        // bottom.
        if (animator.currentAnimation == deadFrame && screenPosition.y - hitbox.getHeight() > Game.screenHeight) {
            SceneManager.requestRemoval = true;
        }

        if (screenPosition.x > Game.screenWidth * 1.5f || screenPosition.x < -25.0f || screenPosition.y > Game.screenHeight * 1.2f) {
            SoundManager.play(GameStates.EVENT_528);
        }

        // When Input.killEnemies is set, each living walker dies on its next update.
        if (Input.killEnemies && animator.currentAnimation != deadFrame) {
            die();
        }

        // Type 183 switches every 152 updates. From the idle clip, it lowers and charges at 4 px
        // per update in the direction it faces, through the open clip, which onAnimationEnd
        // follows with the closed clip. From the closed clip, it rises and slows to 2 through the
        // closing clip.
        if (type == 183) {
            animTimer++;

            if (animTimer > 151) {
                animTimer = 0;
                if (animator.currentAnimation == 0) {
                    isLowered = true;
                    velocityX = 4.0f * -facingSign();
                    SoundManager.stop(GameStates.EVENT_528);
                    animator.play(openFrame, false, 1);
                } else if (animator.currentAnimation == closedFrame) {
                    isLowered = false;
                    velocityX = 2.0f * -facingSign();
                    SoundManager.play(GameStates.EVENT_528);
                    animator.play(closingFrame, false, 1);
                }
            }
        }

        animator.update();
        hitbox.update(this, width, height);

        // A speed of exactly 4 only occurs during the type 183 charge, and the hitbox is then
        // moved down by half its height.
        if (java.lang.Math.abs(velocityX) == 4.0f) {
            hitbox.y += (float) (hitbox.getHeight() / 2);
        }
    }

    /**
     * The current frame is drawn centred on screenPosition, and the last argument is true when the
     * enemy faces right.
     */
    public final void render(Graphics g) {
        Bitmap.drawBitmap(g, animator.frames[animator.currentAnimation][animator.currentFrame], (int) (screenPosition.x - animator.getWidth() / 2), (int) (screenPosition.y - animator.getHeight() / 2), !facingLeft);
    }

    /**
     * Any contact with the player makes a chaser push the player with knockback -1, even before
     * the dead-clip check. After that, non-player objects and dead enemies are ignored. An
     * attacking player kills any enemy. Otherwise, a chaser stops the scroller when it is locked,
     * makes the player jump if Player.canJump allows, and pushes back with +1, while a walker
     * hurts the player. The method always returns false.
     */
    public final boolean onCollision(GameObject cO) {
        Debug.print("On Collision Bolera");
        if (type == 12000 && cO.type == 0) {
            Debug.print("Collision Bolero");
            GameWorld.player.applyKnockback(-1.0f);
        }

        if (cO.type != 0 || animator.currentAnimation == deadFrame) {
            return false;
        }
        Debug.print("Collision Bolero player");
        if (((Player) cO).attacking) {
            die();
        } else {
            if (type == 12000) {
                Debug.print("Collision Bolero");
                if (GameWorld.scroller.scrollLocked) {
                    Debug.print("Collision Bolero right");
                    GameWorld.scroller.scrollSpeed = 0.0f;
                    if (Player.canJump()) {
                        GameWorld.player.jump();
                    }
                    GameWorld.player.applyKnockback(1.0F);
                }
            } else {
                ((Player) cO).takeHit(this);
            }
        }

        return false;
    }

    /**
     * When the hit clip ends, the sprite is lifted by the 5 px that onHit lowered it; types 183
     * and 344 go to the closed clip and the other walker types to clip 0. For 183 and 344, the
     * open clip also ends in the closed clip and the closing clip in clip 0, which completes the
     * cycle that animTimer starts.
     */
    public final void onAnimationEnd(int aid) {
        if (aid == hitFrame) {
            spritePos.y -= hitOffset;
            if (type == 183) {
                animator.play(closedFrame, false, -1);
            } else if (type == 184) {
                animator.play(0, false, -1);
            } else if (type == 344 || type == 183) {
                animator.play(closedFrame, false, -1);
            } else if (type == 320) {
                animator.play(0, false, -1);
            } else if (type == 359) {
                animator.play(0, false, -1);
            } else if (type == 351) {
                animator.play(0, false, -1);
            }
        }

        if (aid == openFrame && (type == 344 || type == 183)) {
            animator.play(closedFrame, false, -1);
            return;
        }

        if (aid == closingFrame && (type == 344 || type == 183)) {
            animator.play(0, false, -1);
        }
    }

    /**
     * Returns 1 when facing left and -1 otherwise; callers negate it, so a type 183 facing left
     * charges with velocityX 4 * -1 = -4.
     */
    private int facingSign() {
        if (facingLeft) {
            return 1;
        }
        return -1;
    }

    /**
     * True when the player is on the chaser's own side of the scroller's target x: left of it for
     * a chaser that came from the left, right of it for one that came from the right.
     */
    private boolean isPastTarget() {
        if (fromLeft) {
            if (GameWorld.player.screenPosition.x < GameWorld.scroller.scrollTargetX) {
                return true;
            }
        } else if (GameWorld.player.screenPosition.x > GameWorld.scroller.scrollTargetX) {
            return true;
        }
        return false;
    }

    /**
     * Hits are ignored while clip 4 plays or once health is used up. wpn is subtracted as damage:
     * with 5 segments, a hit for 2 leaves 3 and plays the hit clip, while a hit that brings health
     * to 0 or below calls die instead.
     */
    public final void onHit(Object o, int wpn) {
        if (animator.currentAnimation == 4) {
            return;
        }
        if (healthBar.segments > 0) {
            Debug.print("Punch HUrt healthBar.segments" + healthBar.segments);
            healthBar.segments -= wpn;
            if (healthBar.segments <= 0) {
                die();
                return;
            }
            animator.play(hitFrame, false, 1);
            // Drops the sprite 5 px for the hit clip; onAnimationEnd lifts it back.
            spritePos.y += hitOffset;
            SoundManager.play(GameStates.EVENT_528);
            SoundManager.stop(o);
        }
    }

    /**
     * The dead-clip check makes repeat calls do nothing. The body is thrown up at -8 and gains 0.5
     * per update, so it rises for 16 updates and then falls at up to 15 px per update, drifting
     * 0.5 per update away from the player; zeroing velocityX stops the patrol.
     */
    public final void die() {
        if (animator.currentAnimation == this.deadFrame) {
            return;
        }
        healthBar.segments = 0;

        if (GameWorld.player.screenPosition.x < screenPosition.x) {
            knockback.x = 0.5f;
        } else {
            knockback.x = -0.5f;
        }

        knockback.y = 0.5f;
        velocity.y = -8.0f;
        dead = true;
        velocityX = 0.0f;
        SoundManager.play(GameStates.EVENT_528);
        animator.play(deadFrame, false, -1);
        SoundManager.stop(GameStates.EVENT_522);
    }
}
