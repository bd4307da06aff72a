/*
 * Integer ARGB color helpers built on android.graphics.Color: averaging several colors channel by
 * channel, and replacing the alpha of one color.
 */
package beta.framework.android.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Mixes the given Colors by calculating the average of each color component.
     */
    public static int mixColors(int... colors) {
        // Sums are kept in longs, so adding many 255-valued channels cannot overflow. Integer
        // division truncates: mixing opaque black and opaque white gives 127 in each RGB channel
        // and 255 alpha.
        long r = 0, g = 0, b = 0, a = 0;

        for (int color : colors) {
            r += Color.red(color);
            g += Color.green(color);
            b += Color.blue(color);
            a += Color.alpha(color);
        }
        int x = colors.length;
        return Color.argb((int) (a / x), (int) (r / x), (int) (g / x), (int) (b / x));
    }

    public static int changeAlpha(int color, float newAlpha) {
        // newAlpha is a fraction of full opacity and is truncated: 0.5 gives 127, and 1.0 gives
        // 255.
        int a = (int) (255 * newAlpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }
}
