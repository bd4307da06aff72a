/*
 * Clamps a value into the closed range min to max for int, long, float and double; max wins when
 * min exceeds max, so clamp(5, 10, 3) returns 3.
 */
package beta.framework.android.util;

public final class MathU {

    public static int clamp(final int value, final int min, final int max) {
        return Math.min(max, Math.max(min, value));
    }


    public static long clamp(final long value, final long min, final long max) {
        return Math.min(max, Math.max(min, value));
    }


    public static float clamp(final float value, final float min, final float max) {
        return Math.min(max, Math.max(min, value));
    }

    public static double clamp(final double value, final double min, final double max) {
        return Math.min(max, Math.max(min, value));
    }
}
