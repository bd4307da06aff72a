/*
 * Unchecked exception whose message names a rejected class and lists the kinds of object the
 * bundle code accepts.
 */
package beta.framework.android.exceptions.bundlefactory;

public class WrongClassTypeException extends RuntimeException {


    public WrongClassTypeException() {
        // The no-argument form fills the class-name slot of the message with an empty string.
        this("");
    }

    public WrongClassTypeException(String className) {
        super(String.format("Wrong class %s. Object should be primitive class, array of primitives, " +
                "instance of Serializable, instance of Parcelable, array of Parcelable or Serializable, " +
                "CharSequence, instance of ArrayList of Parcelable, String, Integer, CharSequence, SparseArray of Parcelable, " +
                "for api > 21: Size, SizeF, instance of IBinder for api > 18", className));
    }
}
