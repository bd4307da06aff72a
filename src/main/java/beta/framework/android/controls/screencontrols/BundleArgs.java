/*
 * Field annotation, retained at runtime for reflection, that pairs bundle keys with their value
 * types; both arrays default to empty.
 */
package beta.framework.android.controls.screencontrols;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BundleArgs {
    String[] keys() default {};
    Class[] types() default {};
}
