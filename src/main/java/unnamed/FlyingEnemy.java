/*
 * FlyingEnemy is a one-hit flying enemy whose movement depends on its type. Type 120 patrols left
 * and right between bounds, types 37 and 36 fly straight, and type 112 and any other type bob up
 * and down while turning to face the player. init places it and registers it with GameWorld, and
 * update moves, animates and checks death each frame. die() switches on a gravity vector, so the
 * enemy hops up and falls; once it has fallen below the screen, update removes it.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class FlyingEnemy extends GameObject {

    private Vector2 position;
    private Vector2 velocity;
    private Vector2 gravity;
    /**
     * A dead zone for turning to face the player, 10% of the screen width read when the object is
     * built; a 240-pixel screen gives 24.
     */
    private float halfWidth = Game.screenWidth * 10 / 100;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public final void init(int type, float posX, float posY) {

        this.type = type;
        screenPosition = new Vector2();
        displacement = new Vector2();

        // The spawn point is shifted by 12 here, and x is shifted by 12 again below. For spawn x
        // 100 the enemy starts at world x 124, while the patrol bounds are centred on 112 (35.2 to
        // 188.8).
        posX += 12;
        posY += 12;

        animator = new Animator(this);
        animator.addAnimation(AnimIds.FLYING_ENEMY_FLY, 500);
        animator.addAnimation(AnimIds.FLYING_ENEMY_DEATH, 500);

        hitboxHeight = 50;
        hitbox = new Hitbox(this, hitboxWidth, hitboxHeight);

        this.position = new Vector2();
        this.position.x = posX + 12;
        this.position.y = posY - this.hitbox.getHeight() / 2;
        // Screen position is world position minus the tile map's scroll offset; update repeats
        // this conversion every frame.
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;

        this.animator.update();

        this.healthBar = new HealthBar(this, 1);
        this.velocity = new Vector2();

        // Types 120, 37 and 36 get a horizontal speed of ±1.5 from facingDirection, and type 112
        // gets a downward 1.5. Any other type keeps zero velocity.
        if (this.type == 120) {
            velocity.x = facingDirection(posX);
            animator.play(0, false, -1);
        } else if (this.type == 112) {
            velocity.y = 1.5f;
            animator.play(0, false, -1);
        }else if(this.type==37 ||this.type==36){
            velocity.x = facingDirection(posX);
            animator.play(0, false, -1);
            // update overwrites this flip on the first frame for types 37 and 36.
            if (GameWorld.level.mirrored){
                this.flipped = false;
            }
            else {
                this.flipped = true;
            }
        }

        gravity = new Vector2();

        // Patrol bounds around the spawn point
        minX = posX - 76.8f;
        maxX = posX + 76.8f;
        minY = posY - 72.0f;
        maxY = posY + 72.0f;

        GameWorld.add(this);
    }

    /**
     * Converts the player's screen x back to world x by adding the scroll. Returns +1.5
     * (rightward) when the player is left of x, and -1.5 otherwise.
     */
    private static float facingDirection(float x) {
        int direction;

        if (GameWorld.player.screenPosition.x + GameWorld.level.cameraX < x) {
            direction = 1;
        } else {
            direction = -1;
        }

        float speed = 1.5f;
        return speed * direction;
    }

    public final void update() {

        healthBar.update();

        // gravity stays zero until die() sets it, so fallVelocity adds nothing while alive. After
        // death the sideways drift grows by 0.5 per frame up to ±4.
        if (gravity.x > 0) {
            displacement.x += gravity.x;

            if (displacement.x > 4.0f) {
                displacement.x = 4.0f;
            }
        } else {
            displacement.x += gravity.x;

            if (displacement.x < -4.0f) {
                displacement.x = -4.0f;
            }
        }

        displacement.y += this.gravity.y;

        // Only downward speed is capped. The -8 kick from die() reaches 0 after 16 frames at 0.5
        // per frame, and reaches the cap of 15 after 46 frames.
        if (displacement.y > 15.0f) {
            displacement.y = 15.0f;
        }

        this.position.x += displacement.x;
        this.position.y += displacement.y;
        if(this.type==120) {
            if (velocity.x > 0.0f) {
                this.position.x += this.velocity.x;

                // The bound is checked after the move, so the enemy can pass maxX or minX by up to
                // one 1.5 step before it turns.
                if (position.x > maxX) {
                    this.velocity.x = -this.velocity.x;
                    this.flipped = false;
                }
            } else {
                this.position.x += this.velocity.x;

                if (position.x < minX) {
                    this.velocity.x = Math.abs(this.velocity.x);
                    this.flipped = true;
                }
            }
        }
       else if(this.type==37) {
            // These types move 5 per frame with no bounds and ignore velocity.
            this.position.x -=5;
            this.flipped=false;

        }
       else if(this.type==36) {
            this.position.x +=5;
            this.flipped=true;

        }
        else {

            // Vertical movement between the bounds
            if (velocity.y > 0.0f) {
                this.position.y += this.velocity.y;

                if (position.y > maxY) {
                    this.velocity.y = -this.velocity.y;
                }
            } else {
                this.position.y += this.velocity.y;

                if (position.y < minY) {
                    this.velocity.y = Math.abs(this.velocity.y);
                }
            }

            // Face the player
            if (animator.currentAnimation != GameStates.STATE_LOADING) {

                // Uses renderPosition from the previous frame. While the player is within
                // halfWidth of it, flipped is left unchanged.
                if (screenPosition.x - halfWidth > GameWorld.player.screenPosition.x) {
                    this.flipped = false;
                } else if (screenPosition.x + halfWidth < GameWorld.player.screenPosition.x) {
                    this.flipped = true;
                }
            }
        }

        // The offset depends on facing: half the frame width when flipped, 10 otherwise. render
        // then subtracts another half width.
        this.screenPosition.x = (position.x - GameWorld.level.cameraX) - (flipped ? animator.getWidth() / 2 : 10);
        this.screenPosition.y = position.y - GameWorld.level.cameraY;

        // Death logic
        if (animator.currentAnimation == GameStates.STATE_LOADING && screenPosition.y - hitbox.getHeight() > Game.screenHeight) {
            SceneManager.requestRemoval = true;
        }

        if (Input.killEnemies && animator.currentAnimation != GameStates.STATE_LOADING) {
            die();
        }

        this.animator.update();
        hitbox.update(this, hitboxWidth, hitboxHeight);
    }

    public final void render(Graphics g) {
        Bitmap.draw(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int) (screenPosition.x - (animator.getWidth() / 2)), (int) (screenPosition.y - (animator.getHeight() / 2)), flipped);
    }

    public final boolean onCollision(GameObject other) {

        // A type 0 object is cast to Player. A stomp kills this enemy; otherwise the player takes
        // a hit unless invincible. The result is false in every case.
        if (other.type == 0 && animator.currentAnimation != GameStates.STATE_LOADING) {
            if (((Player) other).stomping) {
                die();
            } else if (!GameWorld.player.isInvulnerable()) {
                ((Player) other).takeHit(this);
            }
        }
        return false;
    }

    public final void onAnimationEnd(int eventId) {

    }

    public final void onHit(Object sender, int healthDiscount) {
        // Health starts at one segment, so any discount of 1 or more kills.
        if (healthBar.segments > 0) {
            displacement.y = 0;
            healthBar.segments -= healthDiscount;

            if (healthBar.segments <= 0) {
                die();
            } else {
                SoundManager.play(sender);
            }
        }
    }

    public final void die() {
        // STATE_LOADING serves as the dying state here. update and onCollision test it, and this
        // check stops a second death.
        if (animator.currentAnimation == GameStates.STATE_LOADING) {
            return;
        }
        healthBar.segments = 0;
        // The enemy is pushed away from the player. With the player to the left, gravity.x is +0.5
        // and the body drifts right as it falls.
        if (GameWorld.player.screenPosition.x < this.screenPosition.x) {
            gravity.x = 0.5f;
        } else {
            gravity.x = -0.5f;
        }
        gravity.y = 0.5f;
        displacement.y = -8.0f;
        dead = true;
        this.velocity.x = 0.0f;
        this.velocity.y = 0.0f;
        this.animator.play(GameStates.STATE_LOADING, false, -1);
        SoundManager.play(GameStates.EVENT_522);
    }
}
