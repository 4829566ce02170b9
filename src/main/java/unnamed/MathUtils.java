package unnamed;

public final class MathUtils {
    /** value limited to [min, max], both ends included. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** How far apart two values are. */
    public static float distance(float a, float b) {
        return Math.abs(a - b);
    }

    /** Moves from toward to by the given share of the gap. */
    public static float lerp(float from, float to, float share) {
        return from + (to - from) * share;
    }

    /** Moves from toward to by at most step, never past it. */
    public static float approach(float from, float to, float step) {
        return from < to ? Math.min(from + step, to) : Math.max(from - step, to);
    }

    /** Whether bit type of mask is set: the object kinds a thrown object may hit. */
    public static boolean collides(int mask, int type) {
        return type >= 0 && type < 32 && (mask & (1 << type)) != 0;
    }
}
