package unnamed;

import com.renderedideas.platform.Bitmap;

/** The frame sets of the enemies that name their clips by id; blank placeholders as in Assets. */
public final class AnimIds {
    public static final Bitmap[] ENEMY_MOVE = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] ENEMY_HIT = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] ENEMY_DEATH = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] FLOATING_ENEMY = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] FLYING_ENEMY_FLY = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] FLYING_ENEMY_DEATH = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] PATROL_ENEMY_WALK = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] PATROL_ENEMY_HIT = Assets.frames(24, 24, Assets.ENEMY);
    public static final Bitmap[] PATROL_ENEMY_DEATH = Assets.frames(24, 24, Assets.ENEMY);
}
