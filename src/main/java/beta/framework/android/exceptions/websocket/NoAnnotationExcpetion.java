/*
 * Unchecked exception whose message puts the offending method's name in front of the
 * required-annotation text.
 */
package beta.framework.android.exceptions.websocket;

public class NoAnnotationExcpetion extends RuntimeException {

    public NoAnnotationExcpetion(String methodName) {
        super(String.format("%s Method should be annotated with CallInfo annotation", methodName));
    }
}
