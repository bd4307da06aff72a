package beta.framework.android.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Inherited and kept at runtime, so reflection on a subclass of an annotated class also finds
 * these actions.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Broadcasts {
    /**
     * Type: {@code java.lang.String[]}
     *
     * Description: Lists intent actions that current view will receive.
     *
     * @return list of intent actions
     */
    String[] actions();
}
