/*
 * PatrolEnemy3 is a five-hit walking enemy that starts heading toward the player. Each frame it
 * turns back at ledges and walls. Hits play a hit animation that pauses walking until its
 * animation event returns it to walking. Death works like a jump: die() sets a gravity vector and
 * an upward kick, and once the body falls below the screen, update removes it.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class PatrolEnemy3 extends GameObject {

    private Vector2 position;

    /**
     * velocityX is the walking speed of ±0.8. velocity acts as gravity and stays zero until die().
     */
    private float velocityX;
    private Vector2 velocity;
    public int hitAnimId;

    public final void init(int type, float spawnX, float spawnY) {

        this.type = type;
        this.screenPosition = new Vector2();
        this.displacement = new Vector2();

        this.animator = new Animator(this);
        animator.addAnimation(AnimIds.PATROL_ENEMY_WALK, 500);
        animator.addAnimation(AnimIds.PATROL_ENEMY_HIT, 500);
        animator.addAnimation(AnimIds.PATROL_ENEMY_DEATH, 500);
        animator.play(0, false, -1);

        // Face and walk towards the player
        if (GameWorld.player.screenPosition.x + GameWorld.level.cameraX < spawnX) {
            velocityX = -0.8f;
            flipped = false;
        } else {
            velocityX = 0.8f;
            flipped = true;
        }
        this.healthBar = new HealthBar(this, 5);

        hitboxHeight = 0;
        hitboxWidth = 40;
        this.hitbox = new Hitbox(this, hitboxWidth, hitboxHeight);

        this.animator.update();
        this.animator.update();
        this.animator.update();
        this.hitbox.update(this, hitboxWidth, hitboxHeight);
        this.position = new Vector2();
        // Spawn x 100 becomes 112. y is 30 lower, raised by 55% of the hitbox height.
        this.position.x = spawnX += 12;
        this.position.y = (spawnY += 30) - (this.hitbox.getHeight() * 0.55f);
        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;

        this.animator.update();
        new Vector2();
        new Vector2();
        // Fresh zero vectors, so no falling or drift happens before die().
        this.velocity = new Vector2();
        this.displacement = new Vector2();
        animator.update();
        hitbox.update(this, hitboxWidth, hitboxHeight);
        // Matches the animation indices in the order added: walk 0, hit 1, death 2.
        hitAnimId = 1;
        GameWorld.add(this);
    }

    public final void update() {

        healthBar.update();

        // Separate the gravity force into x and y components
        if (this.velocity.x > 0) {
            this.displacement.x += this.velocity.x;

            if (this.displacement.x > 4.0f) {
                this.displacement.x = 4.0f;
            }
        } else {
            this.displacement.x += this.velocity.x;

            if (this.displacement.x < -4.0f) {
                this.displacement.x = -4.0f;
            }
        }

        this.displacement.y += this.velocity.y;

        if (this.displacement.y > 15.0f) {
            this.displacement.y = 15.0f;
        }


        this.position.x += this.displacement.x;
        this.position.y += this.displacement.y;

        // Turn around at ledges and walls
        if (animator.currentAnimation != hitAnimId) {
            if (velocityX > 0) {
                position.x += velocityX;

                // Probes a quarter of the hitbox width ahead and a quarter of its height plus 12
                // below. With no floor tile there, or with a wall tile a quarter width ahead, the
                // enemy turns around. A width of 40 probes 10 ahead.
                if (GameWorld.level.findTile(position.x + (hitbox.getWidth() / 4), position.y + (hitbox.getHeight() / 4) + 12, true) == null) {
                    velocityX = -velocityX;
                    this.flipped = false;
                } else if (GameWorld.level.findPassableTile(position.x + (hitbox.getWidth() / 4), position.y, true) != null) {
                    velocityX = -velocityX;
                    this.flipped = false;
                }
            } else if (velocityX < 0) {
                position.x += velocityX;

                if (GameWorld.level.findTile(position.x - (hitbox.getWidth() / 4), position.y + (hitbox.getHeight() / 4) + 12, true) == null) {
                    velocityX = Math.abs(velocityX);
                    this.flipped = true;
                } else if (GameWorld.level.findPassableTile(position.x - (hitbox.getWidth() / 4), position.y, true) != null) {
                    velocityX = Math.abs(velocityX);
                    this.flipped = true;
                }
            }
        }

        this.screenPosition.x = this.position.x - GameWorld.level.cameraX;
        this.screenPosition.y = this.position.y - GameWorld.level.cameraY;

        // Death logic
        if (this.animator.currentAnimation == 2 &&
                this.screenPosition.y - hitbox.getHeight() > Game.screenHeight) {
            SceneManager.requestRemoval = true;

        }

        if (Input.killEnemies && this.animator.currentAnimation != 2) {
            die();
        }

        this.animator.update();
        hitbox.update(this, hitboxWidth, hitboxHeight);
    }

    public final void render(Graphics g) {
        Bitmap.draw(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], (int) (this.screenPosition.x - (this.animator.getWidth() / 2)), (int) (this.screenPosition.y - (this.animator.getHeight() / 2)), this.flipped);
    }

    public final boolean onCollision(GameObject other) {

        // Unlike FlyingEnemy, this applies no invincibility check before takeHit.
        if (other.type == 0 && animator.currentAnimation != 2) {
            if (((Player) other).stomping) {
                die();
            } else {
                ((Player) other).takeHit(this);
            }
        }
        return false;
    }

    public final void onAnimationEnd(int eventId) {
        // onHit starts state 1 with 1 as the last play argument. An event equal to hitAnimId
        // puts the walk state 0 back.
        if (eventId == hitAnimId) {
            this.animator.play(0, false, -1);
        }
    }

    public final void onHit(Object sender, int healthDiscount) {
        if (healthBar.segments > 0) {
            // With five segments and a discount of 2, health goes 3, 1, then -1, so the third hit
            // kills.
            this.healthBar.segments -= healthDiscount;

            if (healthBar.segments <= 0) {
                die();
            } else {
                this.animator.play(1, false, 1);
                SoundManager.play(sender);
            }
        }
    }

    public final void die() {
        if (this.animator.currentAnimation == 2) {
            return;
        }
        healthBar.segments = 0;
        // Pushes away from the player: with the player to the left, velocity.x is +0.5 and the
        // body drifts right while falling.
        if (GameWorld.player.screenPosition.x < this.screenPosition.x) {
            this.velocity.x = 0.5f;
        } else {
            this.velocity.x = -0.5f;
        }
        this.velocity.y = 0.5f;
        this.displacement.y = -8.0f;
        dead = true;
        this.velocityX = 0.0f;
        this.animator.play(2, false, -1);
        SoundManager.play(GameStates.EVENT_522);
    }
}
