/*
 * The game's art. The drawn art is not part of this source, so every image here is a blank
 * placeholder of the right role: a plain block in one colour per kind of object, or a transparent
 * frame, made in memory when the class is first used.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Sprite;

import javax.microedition.lcdui.Image;

/**
 * Colours are packed ARGB ints, with the alpha byte highest. Each field below calls blank or
 * frames while the class loads, in the order written, so every field gets its own freshly made
 * image.
 */
public final class Assets {
    /**
     * An alpha byte of ff makes these kind colours fully opaque.
     */
    static final int PLAYER = 0xff3060ff;
    static final int ENEMY = 0xffe03030;
    static final int PICKUP = 0xffffd020;
    static final int SHOT = 0xffff8000;
    static final int TILE = 0xff8b5a2b;

    /**
     * Each frames call makes a new block image, so two clips of the same size and colour still
     * hold separate bitmaps.
     */
    public static final Bitmap[] ANIM_ENEMY_DIE = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_ENEMY_HURT = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_ENEMY_IDLE = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_ENEMY_MOVE = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_FIREBALL = frames(10, 10, SHOT);
    public static final Bitmap[] ANIM_KANGO_FALL = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_KANGO_HURT = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_KANGO_IDLE = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_KANGO_JUMP = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_KANGO_LAND = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_KANGO_RUN = frames(24, 24, ENEMY);
    public static final Bitmap[] ANIM_PROJECTILE_1 = frames(10, 10, SHOT);
    public static final Bitmap[] ANIM_PROJECTILE_2 = frames(10, 10, SHOT);
    public static final Bitmap[] ANIM_PROJECTILE_3 = frames(10, 10, SHOT);
    public static final Bitmap[] BOLERO_ATTACK_A = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_ATTACK_B = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_ATTACK_C = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_DEATH_A = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_DEATH_B = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_DEATH_C = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_HURT_A = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_HURT_B = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_HURT_C = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_IDLE = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_WING_DOWN = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_WING_MID = frames(24, 24, ENEMY);
    public static final Bitmap[] BOLERO_WING_UP = frames(24, 24, ENEMY);
    public static final Bitmap[] FALLING_ITEM_IDLE = frames(10, 10, SHOT);
    public static final Bitmap[] FALLING_ITEM_LAND = frames(10, 10, SHOT);
    public static final Bitmap[] WATERMELON_MIRRORED = frames(10, 10, SHOT);
    public static final Bitmap[] WATERMELON_NORMAL = frames(10, 10, SHOT);
    public static final Bitmap[] blueEggAnimation = frames(16, 16, PICKUP);
    public static final Bitmap[] bobSpriteAnimation = frames(16, 16, PICKUP);
    public static final Bitmap[] flyingItemAnimation = frames(10, 10, SHOT);
    public static final Bitmap[] flyingItemHitAnimation = frames(10, 10, SHOT);
    public static final Bitmap[] genieLampAnimation = frames(16, 16, PICKUP);
    public static final Bitmap[] genieSmokeAnimation = frames(16, 16, PICKUP);
    public static final Bitmap[] greenEggAnimation = frames(16, 16, PICKUP);
    public static final Bitmap[] messageIcon = frames(16, 16, PICKUP);
    public static final Bitmap[] patrolEnemyDieFrames = frames(24, 24, ENEMY);
    public static final Bitmap[] patrolEnemyMoveFrames = frames(24, 24, ENEMY);
    public static final Bitmap[] patrollerDeath = frames(24, 24, ENEMY);
    public static final Bitmap[] patrollerHurt = frames(24, 24, ENEMY);
    public static final Bitmap[] patrollerStand = frames(24, 24, ENEMY);
    public static final Bitmap[] patrollerWalk = frames(24, 24, ENEMY);
    public static final Bitmap[] pickupFrames = frames(16, 16, PICKUP);
    public static final Bitmap[] pinkEggAnimation = frames(16, 16, PICKUP);
    public static final Bitmap[] shooterAim = frames(24, 24, ENEMY);
    public static final Bitmap[] shooterDeath = frames(24, 24, ENEMY);
    public static final Bitmap[] shooterFire = frames(24, 24, ENEMY);
    public static final Bitmap[] stoneEggAnimation = frames(16, 16, PICKUP);
    public static final Bitmap[] stoneEggBreakAnimation = frames(16, 16, PICKUP);
    public static final Bitmap[] yellowEggAnimation = frames(16, 16, PICKUP);
    /**
     * Colour 0 has alpha zero, so the frame and overlay sprites among these come out fully
     * transparent, at the size given.
     */
    public static final Sprite playerHealthBar = blank(60, 14, 0xff404040);
    public static final Sprite playerHealthFill = blank(60, 14, 0xffd02020);
    public static final Sprite playerHealthFrame = blank(88, 20, 0);
    public static final Sprite playerHealthOverlay = blank(88, 20, 0);
    public static final Sprite playerSpecialHealthOverlay = blank(88, 20, 0);
    public static final Sprite animalHealthBar = blank(12, 60, 0xff404040);
    public static final Sprite animalHealthFill = blank(12, 60, 0xffd02020);
    public static final Sprite animalHealthFrame = blank(12, 60, 0);
    public static final Sprite animalHealthOverlay = blank(12, 60, 0);
    public static final Sprite powerMeterBar = blank(40, 4, 0xff2060e0);
    /**
     * An alpha of 0x40 makes this a mostly see-through white pad.
     */
    public static final Sprite touchControl = blank(48, 48, 0x40ffffff);
    public static final Sprite eggCounterImage = blank(16, 16, PICKUP);

    /** A width x height block of one ARGB colour. */
    public static Sprite blank(int width, int height, int color) {
        // The array holds one ARGB int per pixel, row by row. For example, 60 by 14 gives 840
        // entries, all set to the same colour.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = color;
        }
        // The true argument makes the image keep each pixel's alpha byte, which is what lets
        // colour 0 and 0x40 show as transparent or translucent.
        return new Sprite(Image.createRGBImage(pixels, width, height, true));
    }

    /** A clip of two blank frames. */
    public static Bitmap[] frames(int width, int height, int color) {
        // One bitmap serves both frames, so the clip costs a single image, and Animator's frame
        // changes never change what is drawn.
        Bitmap frame = blank(width, height, color);
        return new Bitmap[] {frame, frame};
    }
}
