/*
 * Runtime-visible annotation for interface methods that sets up a call request: method is
 * required, while response and staticListener default to the NotDeclyned marker class when left
 * unset.
 */
package beta.framework.android.websocket.annotations;

import beta.framework.android.websocket.NotDeclyned;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Configure the method call request
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CallInfo {

    /**
     * @return the expected response object.
     */
    Class response() default NotDeclyned.class;

    /**
     * Has no default, so every use of CallInfo must supply it.
     */
    String method();

    Class staticListener() default NotDeclyned.class;
}
