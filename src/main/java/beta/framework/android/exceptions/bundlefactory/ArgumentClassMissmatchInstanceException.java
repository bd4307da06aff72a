package beta.framework.android.exceptions.bundlefactory;

/**
 * Argument class must be instance of the class declared in @BundleArgs annotation
 */
public class ArgumentClassMissmatchInstanceException extends RuntimeException {

    /**
     * Both names fill the two %s slots in order; a null name is printed as "null".
     */
    public ArgumentClassMissmatchInstanceException(String argumentClass, String declaredClass) {
        super(String.format("Argument class is not instance of declared class in @BundleArgs annotation. Argument class is: %s, " +
                "declared class is: %s", argumentClass, declaredClass));
    }
}
