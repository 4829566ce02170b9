/*
 * Linear search: contains returns true at the first equal element, and false when none match or
 * the array is empty.
 */
package unnamed;

public final class ArrayUtil {
    public static boolean contains(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }
}
