package beta.framework.android.controls.screencontrols;

/**
 * Maps names and request codes back to enum constants. Both methods return null instead of
 * throwing.
 */
public class ScreenHelper {
    /**
     * Generic function, take String value checks if matches at least one enum value and if true returns enum instanceof
     *
     * @param enumType Enum Class
     * @param value    Name of String to compare with enum
     * @param <T>      Generic Enum Type
     * @return Enum instance matching with value
     */
    public static <T extends Enum<T>> T getEnumByValue(Class<T> enumType, String value) {
        // The value is upper-cased first, so only constants spelled in upper case can match.
        if (value == null) return null;
        try {
            return Enum.valueOf(enumType, value.toUpperCase());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Return fragment screen Enum instance mapping after the request code sent previously.
     *
     * @param enumType    Enum Class
     * @param requestCode Request code associated with a Fragment Screen
     * @param <T>         Generic Enum Type
     * @return Enum type matching with request code
     */
    public static <T extends Enum<T>> T getScreenEnumByRequestCode(Class<T> enumType, int requestCode) {
        // Only codes already handed out by ScreenI.requestCode() in this process resolve; any
        // other code gives null.
        return getEnumByValue(enumType, ScreenI.getScreenEnumNameByRequestCode(requestCode));
    }
}
