/*
 * Integer flags for bar appearance: none, light or dark.
 */
package beta.framework.android.constants;

public final class BarFlag {

    public static final int NONE = -1;
    public static final int LIGHT = 0;
    public static final int DARK = 1;
}
