/*
 * Holds enemy clips as static arrays, each built once when the class loads by calling
 * Assets.frames. That first call also makes Assets load and build all of its own arrays. Every
 * entry here is a two-frame clip of a single red ENEMY block, so the named clips differ only in
 * size and in being separate arrays.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

/** The frame sets of the enemies that name their clips by id; blank placeholders as in Assets. */
public final class AnimIds {
    /**
     * These nine clips, like the IDLE to ALT_LAND group further down, are 24 by 24 blocks.
     */
    public static final Bitmap[] ENEMY_MOVE = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] ENEMY_HIT = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] ENEMY_DEATH = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] FLOATING_ENEMY = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] FLYING_ENEMY_FLY = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] FLYING_ENEMY_DEATH = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] PATROL_ENEMY_WALK = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] PATROL_ENEMY_HIT = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] PATROL_ENEMY_DEATH = Assets.frames(24, 24, Assets.ENEMY);
    /**
     * These six clips are smaller, 20 by 20 blocks.
     */
    public static final Bitmap[] REST = Assets.frames(20, 20, Assets.ENEMY);
    public static final Bitmap[] CHARGE = Assets.frames(20, 20, Assets.ENEMY);
    public static final Bitmap[] HOVER = Assets.frames(20, 20, Assets.ENEMY);
    public static final Bitmap[] ATTACK = Assets.frames(20, 20, Assets.ENEMY);
    public static final Bitmap[] RECOVER = Assets.frames(20, 20, Assets.ENEMY);
    public static final Bitmap[] STUN = Assets.frames(20, 20, Assets.ENEMY);
    public static final Bitmap[] IDLE = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] WINDUP = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] AIR = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] LAND = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] ALT_IDLE = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] ALT_WINDUP = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] ALT_AIR = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] ALT_LAND = Assets.frames(24, 24, Assets.ENEMY);
}
