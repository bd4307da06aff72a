package mobi.renvelin.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * Keeps the app's text at scale 1.0 whatever the system font size: a configuration with
     * another scale is applied to the context's resources with 1.0.
     */
    public static void adjustFontScale(Context context, Configuration configuration) {
        if (configuration.fontScale == 1.0f) return;
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        context.getResources().updateConfiguration(configuration, metrics);
    }
}
