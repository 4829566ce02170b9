/*
 * The player: runs, jumps, falls and lands on solid tiles, is stopped by walls, attacks with the
 * fire key and stomps enemies by falling on them. A hit costs one health segment and gives a short
 * invulnerable time; with no health left, or after falling out of the map, a life is lost.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

public final class Player extends GameObject {
    private static final float WALK_SPEED = 3.0f;
    private static final float JUMP_SPEED = -9.5f;
    private static final float GRAVITY = 0.8f;
    private static final float MAX_FALL = 10.0f;
    private static final int INVULNERABLE_FRAMES = 40;
    private static final int ATTACK_FRAMES = 8;
    /** Clips: 0 stand, 1 run, 2 jump, 3 fall, 4 hurt; 8 attack, which drains the power meter. */
    private static final int STAND = 0, RUN = 1, JUMP = 2, FALL = 3, HURT = 4, ATTACK = 8;
    public static final int MAX_HEALTH = 3;

    public static int health;
    public static boolean specialMode;
    public static int specialModeHealth;
    public static int eggsCarried;
    /** Set by the map once its marker tile has been on screen. */
    public static boolean markerInView;
    /** The step sound of the tiles chosen by the last tile-sound cell. */
    public static Object tileSound;

    /** Centre of the player in map pixels. */
    public Vector2 position = new Vector2();
    public boolean attacking;
    public boolean stomping;
    public boolean onGround;
    public boolean isStunned;
    /** 0 when the player stands still. */
    public int moveState;
    /** The stone egg the player carries. */
    public boolean hasEggAttached;
    public EggSlot eggSlot = new EggSlot();
    public GenieActor genie = new GenieActor();
    private boolean left, right;
    private float knockbackX;
    private int invulnerableTime;
    private int attackTime;
    private boolean dying;
    /** The screen point just under the feet, where hazard tiles are looked for. */
    private final Vector2 underFeet = new Vector2();

    public Player(float x, float y) {
        type = 0;
        hitboxWidth = 16;
        hitboxHeight = 32;
        animator = new Animator(this);
        Bitmap[] clip = Assets.frames(20, 34, Assets.PLAYER);
        for (int i = 0; i <= ATTACK; i++) {
            animator.addAnimation(clip, 400);
        }
        hitbox = new Hitbox(this, hitboxWidth, hitboxHeight);
        healthBar = new HealthBar(this, MAX_HEALTH);
        respawn(x, y);
    }

    /** Puts the player back with full health, feet at (x, y). */
    public void respawn(float x, float y) {
        position.x = x;
        position.y = y - hitboxHeight / 2;
        // A point set inside the ground is lifted onto it.
        float feet;
        while (solid(GameWorld.level, x, feet = position.y + hitboxHeight / 2 - 1)) {
            position.y = (int) feet / TileMap.TILE_SIZE * TileMap.TILE_SIZE - hitboxHeight / 2;
        }
        velocity.x = velocity.y = knockbackX = 0;
        health = MAX_HEALTH;
        dying = isStunned = left = right = false;
        invulnerableTime = 0;
        animator.play(STAND, true, -1);
    }

    public static boolean canJump() {
        return GameWorld.player.onGround;
    }

    public static boolean isBusy() {
        return GameWorld.player.attacking;
    }

    public void keyPressed(int key) {
        if (key == GameMIDlet.KEY_LEFT || key == GameMIDlet.KEY_4) {
            left = true;
        } else if (key == GameMIDlet.KEY_RIGHT || key == GameMIDlet.KEY_6) {
            right = true;
        } else if (key == GameMIDlet.KEY_UP || key == GameMIDlet.KEY_2) {
            jump();
        } else if (key == GameMIDlet.KEY_FIRE || key == GameMIDlet.KEY_5) {
            attack();
        } else if (key == GameMIDlet.KEY_DOWN || key == GameMIDlet.KEY_8) {
            Input.killEnemies = true;
        }
    }

    public void keyReleased(int key) {
        if (key == GameMIDlet.KEY_LEFT || key == GameMIDlet.KEY_4) {
            left = false;
        } else if (key == GameMIDlet.KEY_RIGHT || key == GameMIDlet.KEY_6) {
            right = false;
        }
    }

    public void jump() {
        if (onGround && !dying && !isStunned) {
            velocity.y = JUMP_SPEED;
            onGround = false;
        }
    }

    private void attack() {
        if (!dying && attackTime == 0) {
            attackTime = ATTACK_FRAMES;
        }
    }

    /** The player catches a thrown item, which knocks the player back the way it flew. */
    public void catchItem(GameObject item) {
        applyKnockback(item.screenPosition.x < screenPosition.x ? 1 : -1);
    }

    public boolean isCarryingEgg() {
        return eggsCarried > 0;
    }

    public boolean isInvulnerable() {
        return invulnerableTime > 0 || dying;
    }

    public boolean isDown() {
        return dying;
    }

    /** Pushes the player away, dir -1 to the left and 1 to the right, with a small hop. */
    public void applyKnockback(float dir) {
        knockbackX = 5.0f * dir;
        velocity.y = -4.0f;
        onGround = false;
    }

    /** A hit from source, or from a hazard tile when source is null. */
    public void takeHit(GameObject source) {
        if (isInvulnerable()) {
            return;
        }
        health--;
        invulnerableTime = INVULNERABLE_FRAMES;
        applyKnockback(source == null ? 0 : (source.screenPosition.x < screenPosition.x ? 1 : -1));
        animator.play(HURT, true, 1);
        if (health <= 0) {
            health = 0;
            dying = true;
            velocity.y = -8.0f;
        }
    }

    public void update() {
        TileMap level = GameWorld.level;
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (attackTime > 0) {
            attackTime--;
        }
        attacking = attackTime > 0;
        if (!dying) {
            float walk = isStunned ? 0 : (right ? WALK_SPEED : 0) - (left ? WALK_SPEED : 0);
            moveState = walk == 0 ? 0 : 1;
            if (walk != 0) {
                flipped = walk < 0;
            }
            moveAcross(level, walk + knockbackX);
            knockbackX *= 0.8f;
        }
        velocity.y = Math.min(velocity.y + GRAVITY, MAX_FALL);
        if (dying) {
            position.y += velocity.y;
        } else {
            moveDown(level);
        }
        stomping = velocity.y > 0 && !onGround;
        placeOnScreen();
        if (position.y - hitboxHeight / 2 > level.mapPixelHeight) {
            GameWorld.onPlayerDead();
            return;
        }
        underFeet.x = screenPosition.x;
        underFeet.y = screenPosition.y + hitboxHeight / 2 + 1;
        if (!dying && level.findTileUnder(underFeet, false) != null) {
            takeHit(null);
        }
        if (animator.currentAnimation != HURT || dying) {
            animator.play(attacking ? ATTACK : !onGround ? (velocity.y < 0 ? JUMP : FALL) : moveState == 0 ? STAND : RUN, false, -1);
        }
        animator.update();
        healthBar.update();
        PowerMeter.update();
    }

    /** Screen position and hitbox for the camera as it is now; the world calls it once the camera has moved. */
    public void placeOnScreen() {
        screenPosition.x = position.x - GameWorld.level.cameraX;
        screenPosition.y = position.y - GameWorld.level.cameraY;
        hitbox.update(this, hitboxWidth, hitboxHeight);
    }

    public void onAnimationEnd(int animation) {
        animator.play(STAND, true, -1);
    }

    private void moveAcross(TileMap level, float dx) {
        if (dx == 0) {
            return;
        }
        float edge = position.x + dx + (dx > 0 ? hitboxWidth / 2 : -hitboxWidth / 2);
        float top = position.y - hitboxHeight / 2 + 2;
        float bottom = position.y + hitboxHeight / 2 - 2;
        if (solid(level, edge, top) || solid(level, edge, position.y) || solid(level, edge, bottom)) {
            int column = (int) edge / TileMap.TILE_SIZE;
            position.x = dx > 0 ? column * TileMap.TILE_SIZE - hitboxWidth / 2 - 0.01f
                    : (column + 1) * TileMap.TILE_SIZE + hitboxWidth / 2;
            knockbackX = 0;
        } else {
            position.x = Math.max(hitboxWidth / 2, Math.min(position.x + dx, level.mapPixelWidth - hitboxWidth / 2));
        }
    }

    private void moveDown(TileMap level) {
        float dy = velocity.y;
        float edge = position.y + dy + (dy > 0 ? hitboxHeight / 2 : -hitboxHeight / 2);
        float leftX = position.x - hitboxWidth / 2 + 1;
        float rightX = position.x + hitboxWidth / 2 - 1;
        onGround = false;
        if (solid(level, leftX, edge) || solid(level, rightX, edge)) {
            int row = (int) edge / TileMap.TILE_SIZE;
            if (dy > 0) {
                position.y = row * TileMap.TILE_SIZE - hitboxHeight / 2;
                onGround = true;
            } else {
                position.y = (row + 1) * TileMap.TILE_SIZE + hitboxHeight / 2;
            }
            velocity.y = 0;
        } else {
            position.y += dy;
        }
    }

    private static boolean solid(TileMap level, float x, float y) {
        return y >= 0 && level.findTileAt((int) x, (int) y, true) != null;
    }

    public void render(Graphics g) {
        // Blinks while invulnerable.
        if (invulnerableTime % 4 < 2 || dying) {
            Bitmap frame = animator.frames[animator.currentAnimation][animator.currentFrame];
            Bitmap.drawTransformed(g, frame, screenPosition.x - frame.getWidth() / 2,
                    screenPosition.y - frame.getHeight() / 2, flipped, 0);
        }
    }
}
