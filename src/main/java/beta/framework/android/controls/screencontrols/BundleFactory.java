/*
 * Fluent builder that fills one Android Bundle through typed add overloads, each calling the
 * matching Bundle put method and returning the builder for chaining. build returns the filled
 * bundle. The add overload taking Object inspects the runtime class and routes the value to one of
 * the typed overloads, and addArray does the same for arrays; a type that fits no route raises
 * WrongClassTypeException.
 */
package beta.framework.android.controls.screencontrols;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import beta.framework.android.exceptions.bundlefactory.WrongClassTypeException;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("UnusedReturnValue")
public class BundleFactory {
    /**
     * The single Bundle that every add call writes into; it is created once, in the constructor.
     */
    private Bundle args;

    public BundleFactory() {
        args = new Bundle();
    }

    /**
     * Returns the same Bundle instance on each call rather than a copy, so later add calls still
     * change a bundle already handed out.
     */
    public Bundle build() {
        return args;
    }

    public BundleFactory add(String key, String value) {
        args.putString(key, value);
        return this;
    }

    public BundleFactory add(String key, Parcelable value) {
        args.putParcelable(key, value);
        return this;
    }

    public BundleFactory add(String key, Serializable object) {
        args.putSerializable(key, object);
        return this;
    }

    public BundleFactory add(String key, boolean object) {
        args.putBoolean(key, object);
        return this;
    }

    /**
     * Unboxes the value, so a null Long throws NullPointerException.
     */
    public BundleFactory add(String key, Long object) {
        args.putLong(key, object);
        return this;
    }

    public BundleFactory add(String key, Parcelable[] arg) {
        args.putParcelableArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, byte[] arg) {
        args.putByteArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, char arg) {
        args.putChar(key, arg);
        return this;
    }

    public BundleFactory add(String key, char[] arg) {
        args.putCharArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, CharSequence arg) {
        args.putCharSequence(key, arg);
        return this;
    }

    public BundleFactory add(String key, CharSequence[] arg) {
        args.putCharSequenceArray(key, arg);
        return this;
    }

    /**
     * Unboxes the value, so a null Float throws NullPointerException.
     */
    public BundleFactory add(String key, Float arg) {
        args.putFloat(key, arg);
        return this;
    }

    public BundleFactory add(String key, float[] arg) {
        args.putFloatArray(key, arg);
        return this;
    }

    /**
     * These list methods have separate names because ArrayList parameters with different type
     * arguments erase to the same signature and cannot be add overloads.
     */
    public BundleFactory addParcelableArrayList(String key, ArrayList<? extends Parcelable> arg) {
        args.putParcelableArrayList(key, arg);
        return this;
    }

    public BundleFactory addIntegerArrayList(String key, ArrayList<Integer> arg) {
        args.putIntegerArrayList(key, arg);
        return this;
    }

    public BundleFactory addCharSequenceArrayList(String key, ArrayList<CharSequence> arg) {
        args.putCharSequenceArrayList(key, arg);
        return this;
    }

    public BundleFactory addStringArrayList(String key, ArrayList<String> arg) {
        args.putStringArrayList(key, arg);
        return this;
    }

    public BundleFactory add(String key, short arg) {
        args.putShort(key, arg);
        return this;
    }

    public BundleFactory add(String key, short[] arg) {
        args.putShortArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, Size arg) {
        args.putSize(key, arg);
        return this;
    }

    public BundleFactory add(String key, SizeF arg) {
        args.putSizeF(key, arg);
        return this;
    }

    public BundleFactory add(String key, SparseArray<? extends Parcelable> arg) {
        args.putSparseParcelableArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, boolean[] arg) {
        args.putBooleanArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, double arg) {
        args.putDouble(key, arg);
        return this;
    }

    public BundleFactory add(String key, double[] arg) {
        args.putDoubleArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, int arg) {
        args.putInt(key, arg);
        return this;
    }

    public BundleFactory add(String key, int[] arg) {
        args.putIntArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, long[] arg) {
        args.putLongArray(key, arg);
        return this;
    }

    public BundleFactory add(String key, IBinder arg) {
        args.putBinder(key, arg);
        return this;
    }

    public BundleFactory add(String key, Bundle arg) {
        args.putBundle(key, arg);
        return this;
    }

    /**
     * Copies every entry of arg into this bundle, replacing values under keys that already exist.
     */
    public BundleFactory add(PersistableBundle arg) {
        args.putAll(arg);
        return this;
    }

    /**
     * Merges all entries of another Bundle; keys that already exist take the incoming values.
     */
    public BundleFactory add(Bundle arg) {
        args.putAll(arg);
        return this;
    }

    /**
     * Chooses a put method from the runtime class, and the order of checks matters because the
     * branches overlap. ArrayList, Parcelable and Serializable are tested before CharSequence, so
     * a String is stored with putSerializable, and an Integer of 5 also goes to putSerializable
     * rather than putInt. A null object throws NullPointerException at getClass. This method
     * returns void, so it must come last in a chain.
     */
    public void add(String key, Object object) throws WrongClassTypeException {
        Class<?> clazz = object.getClass();

        if (clazz.isArray()) {
            addArray(key, object);
        } else if (ArrayList.class.isAssignableFrom(clazz)) {
            add(key, (Serializable) object);
        } else if (Parcelable.class.isAssignableFrom(clazz)) {
            add(key, (Parcelable) object);
        } else if (SparseArray.class.isAssignableFrom(clazz)) {
            try {
                // The cast is unchecked, so the element types are not verified here.
                add(key, (SparseArray<Parcelable>) object);
            } catch (Exception ignore) {
                throw new WrongClassTypeException(object.getClass().getSimpleName());
            }
        } else if (Serializable.class.isAssignableFrom(clazz)) {
            add(key, (Serializable) object);
        } else if (CharSequence.class.isAssignableFrom(clazz)) {
            add(key, (CharSequence) object);
        } else if (IBinder.class.isAssignableFrom(clazz)) {
            add(key, (IBinder) object);
        } else if (Size.class.isAssignableFrom(clazz)) {
            add(key, (Size) object);
        } else if (SizeF.class.isAssignableFrom(clazz)) {
            try {
                add(key, (SizeF) object);
            } catch (Exception ignore) {
                throw new WrongClassTypeException(object.getClass().getSimpleName());
            }
        } else {
            // Any type that matched no branch is reported with its simple class name.
            throw new WrongClassTypeException(object.getClass().getSimpleName());
        }
    }

    /**
     * Routes an array by its component type. Primitive arrays such as int[] are themselves
     * Serializable, so they go to putSerializable rather than putIntArray. A cast to
     * Serializable[] resolves to the Serializable overload, so a String[] is also stored with
     * putSerializable, and so is a Parcelable array whose component type is also Serializable.
     * Only component types that are not Serializable reach the Parcelable and CharSequence
     * branches.
     */
    private void addArray(String key, Object object) throws WrongClassTypeException {
        Class<?> clazz = object.getClass().getComponentType();

        if (clazz.isPrimitive()) {
            add(key, (Serializable) object);
        } else if (Serializable.class.isAssignableFrom(clazz)) {
            add(key, (Serializable[]) object);
        } else if (Parcelable.class.isAssignableFrom(clazz)) {
            add(key, (Parcelable[]) object);
        } else if (CharSequence.class.isAssignableFrom(clazz)) {
            add(key, (CharSequence[]) object);
        } else {
            throw new WrongClassTypeException(object.getClass().getSimpleName());
        }
    }
}
