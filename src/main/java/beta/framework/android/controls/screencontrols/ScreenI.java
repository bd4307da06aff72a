package beta.framework.android.controls.screencontrols;

import android.os.Bundle;
import android.util.SparseArray;

import beta.framework.android.exceptions.bundlefactory.ArgumentClassMissmatchInstanceException;
import beta.framework.android.exceptions.screenI.NoScreenDefaultPublicConstructorException;
import beta.framework.android.exceptions.screenI.NotDeclaredScreenException;
import beta.framework.android.exceptions.screenI.NotEnumException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;

@SuppressWarnings("rawtype")
public interface ScreenI {
    /**
     * Shared by every ScreenI enum and keyed by constant name only, so equal names in different
     * enums share one code. The maps live in memory, so codes depend on call order in this
     * process.
     */
    HashMap<String, Integer> requestCodes = new HashMap<>();
    SparseArray<String> requestCodesNames = new SparseArray<>();

    /**
     * The indexOfKey check makes an unknown code return null.
     */
    static String getScreenEnumNameByRequestCode(int requestCode) {
        final int indexFound = requestCodesNames.indexOfKey(requestCode);
        if (indexFound < 0) return null;
        return requestCodesNames.get(requestCode);
    }

    /**
     * Builds a new screen instance just to read its class name.
     */
    default String getSreenObjectName() {
        Object targetObject = getScreen();
        if (targetObject == null) return null;
        return targetObject.getClass().getSimpleName();
    }

    /**
     * @return Holder {@link ScreenHolder} object containing an {@link Fragment} or an {@link Activity}
     * to be attached to a navigation controller.
     * @throws NotDeclaredScreenException this will only occur upon Enum value missing {@link ScreenHolder} declaration
     */
    default ScreenHolder getScreenHolderAnnotation() throws NotDeclaredScreenException {
        Class<? extends ScreenI> enumClass = this.getClass();
        try {
            final Field field = enumClass.getDeclaredField(getEnumName());
            if (!field.isAnnotationPresent(ScreenHolder.class)) throw new NotDeclaredScreenException();
            return field.getAnnotation(ScreenHolder.class);
        } catch (Exception e) {
            throw new NotDeclaredScreenException();
        }
    }

    default BundleArgs getBundleArgsAnnotation() {
        Class<? extends ScreenI> enumClass = this.getClass();
        try {
            final Field field = enumClass.getDeclaredField(getEnumName());
            if (!field.isAnnotationPresent(BundleArgs.class)) return null;
            return field.getAnnotation(BundleArgs.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return {@code true} if this should not be added to the fragment backstack.
     * @see ScreenHolder#dontAddToBackstack()
     */
    default boolean dontAddToBackstack() {
        return getScreenHolderAnnotation().dontAddToBackstack();
    }

    /**
     * @return {@code true} if unique policy, this will verify the navigation stack, going back to a certain
     * fragment if is found in the stack. If it is not found and this field returns true, a new instance of this fragment will be created.
     * If the field value is false there is no search in the stack and a new instance will take place always.
     * @see ScreenHolder#unique()
     */
    default boolean isUnique() {
        return getScreenHolderAnnotation().unique();
    }

    /**
     * @return {@code true} if the current navigation stack should be cleaned before adding it.
     * @see ScreenHolder#shouldCleanBackStack()
     */
    default boolean shouldCleanBackStack() {
        return getScreenHolderAnnotation().shouldCleanBackStack();
    }

    /**
     * For overriding specific screen interceptor
     *
     * @return {@code true} to ignore navigation override, {@code false} otherwise.
     */
    default boolean ignoreOverrideScreen() {
        return getScreenHolderAnnotation().ignoreOverrideScreen();
    }

    /**
     * @return if exists, {@link Fragment} or an {@link Activity} to be attached to a navigation controller.
     * @throws NoScreenDefaultPublicConstructorException this will only occur if
     *                                                   the result {@link ScreenHolder#value()} from {@link #getScreenHolderAnnotation()}
     *                                                   is missing an default public constructor.
     */
    default Object getScreen() throws NoScreenDefaultPublicConstructorException {
        // A missing public no-arg constructor throws. Other failures, such as an abstract class or
        // a constructor that throws, return null, which loadScreen treats as a silent no-op.
        final Class<?> screenClass = getScreenHolderAnnotation().value();
        try {
            final Constructor<?> constructor = screenClass.getConstructor();
            return constructor.newInstance();
        } catch (NoSuchMethodException noSuchMethodException) {
            throw new NoScreenDefaultPublicConstructorException();
        } catch (SecurityException securityException) {
            throw new NoScreenDefaultPublicConstructorException();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the request code value unique to each fragment screen.
     */
    default int requestCode() {
        // Assigned on first call and kept for the process. The counter starts at 1000, so the
        // first screen gets 1001, the next 1002.
        final String enumName = getEnumName();
        if (enumName == null) return 0;
        if (requestCodes.containsKey(enumName)) return requestCodes.get(enumName);
        int requestCodeValue = ++RequestCodeCounter.requestCodeCount;
        requestCodes.put(enumName, requestCodeValue);
        requestCodesNames.put(requestCodeValue, enumName);
        return requestCodeValue;
    }

    /**
     * @return {@code true} unless {@link #shouldCleanBackStack()}
     */
    default boolean isSimpleActivity() {
        return !shouldCleanBackStack();
    }

    /**
     * @return flag specifying if this screen should always be started for a result, defaulted to
     * {@code false}.
     */
    default boolean alwaysStartForResult() {
        return getScreenHolderAnnotation().alwaysStartForResult();
    }

    /**
     * @return the name of the Enum value.
     * @throws NotEnumException this will only occur if this screen is not an {@link Enum} value.
     */
    default String getEnumName() throws NotEnumException {
        if (!(this instanceof Enum)) throw new NotEnumException();
        return ((Enum<?>) this).name();
    }

    /**
     * Values are matched by position to the keys and types. Example: with 3 keys, 2 types and 4
     * values, only the first 2 pairs are used. Null values leave their key out.
     */
    default Bundle createBundleArgs(Object... values) {
        if (values == null || values.length == 0) return null;
        final BundleArgs annotation = getBundleArgsAnnotation();
        if (annotation == null) return null;
        String[] keys = annotation.keys();
        Class<?>[] types = annotation.types();
        BundleFactory factory = new BundleFactory();
        int quantity = Math.min(keys.length, types.length);
        quantity = Math.min(quantity, values.length);
        for (int i = 0; i < quantity; i++) {
            final String key = keys[i];
            final Class<?> type = types[i];
            final Object value = values[i];
            if (value == null) continue;
            // Passes when the value's class is the declared type or a subclass of it. A primitive
            // declared type accepts any boxed Number or Boolean.
            if (type.isAssignableFrom(value.getClass()) || (type.isPrimitive() && (Number.class.isAssignableFrom(value.getClass()) || Boolean.class.isAssignableFrom(value.getClass())))) {
                factory.add(key, value);
            } else {
                throw new ArgumentClassMissmatchInstanceException(value.getClass().getSimpleName(), type.getSimpleName());
            }
        }

        return factory.build();
    }


    /**
     * Interface fields are final, so the mutable counter lives in this nested class.
     */
    class RequestCodeCounter {
        public static int requestCodeCount = 1000;
    }
}
