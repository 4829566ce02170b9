package unnamed;

public final class MathUtil {
    /** value limited to [min, max], both ends included. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
