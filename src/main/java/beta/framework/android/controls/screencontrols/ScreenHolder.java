package beta.framework.android.controls.screencontrols;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Goes on enum constants. Runtime retention is required because ScreenI finds it by reflection on
 * the field named after the constant.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ScreenHolder {

    /**
     * @return class containing a {@link Fragment} or
     * an {@link Activity} to be deployed on a {@link NavigationController}.
     */
    Class<?> value();

    /**
     * @return flag specifying if this screen should always be started for a result, defaulted to
     * {@code false}.
     */
    boolean alwaysStartForResult() default false;

    /**
     * @return {@code true} if this should not be added to the fragment backstack.
     */
    @Deprecated
    boolean dontAddToBackstack() default false;

    /**
     * @return {@code true} if unique policy, this will verify the navigation stack, going back to a certain
     * fragment if is found in the stack. If it is not found and this field returns true, a new instance of this fragment will be created.
     * If the field value is false there is no search in the stack and a new instance will take place always.
     */
    boolean unique() default false;

    /**
     * @return flag specifying if the stack should be cleaned before adding it.
     */
    boolean shouldCleanBackStack() default false;

    /**
     * When true, the NavigationScreenInterceptor is not asked for a replacement screen.
     */
    boolean ignoreOverrideScreen() default false;
}
