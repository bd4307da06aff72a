/*
 * Gathers package helpers: debug-gated logging, a check that a service type is a standalone
 * interface, and a recursive subtype test.
 */
package beta.framework.android.websocket;

import android.util.Log;

import beta.framework.android.exceptions.websocket.NotInterfaceException;

final class Utils {

    /**
     * Static and shared by every log call; false until setDebug turns it on.
     */
    private static boolean isDebug;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    static void log(String tag, String message) {
        if (!isDebug) {
            return;
        }
        Log.i(tag, message == null ? "null" : message);
    }

    static <T> void validateServiceInterface(Class<T> service) {
        if (!service.isInterface()) {
            throw new NotInterfaceException(service.getSimpleName());
        }
        // Prevent API interfaces from extending other interfaces.
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }

    /**
     * Walks the superclass chain first, then each directly implemented interface recursively, a
     * null class ending a branch with false. Example: Integer against Comparable fails along
     * Number and Object, then matches Integer's own Comparable interface and returns true.
     */
    public static boolean isSubclassOf(Class<?> clazz, Class<?> superclass) {
        if (clazz == null || superclass == null) {
            return false;
        }

        if (clazz.equals(superclass)) {
            return true;
        }

        boolean found = isSubclassOf(clazz.getSuperclass(), superclass);
        if (!found && clazz.getInterfaces() != null) {
            for (Class<?> innerClass : clazz.getInterfaces()) {
                if (isSubclassOf(innerClass, superclass)) {
                    return true;
                }
            }
        }
        return found;
    }
}
