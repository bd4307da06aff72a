package beta.framework.android.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the containers of views.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Container {

    /**
     * NONE is the default of every bar flag, colour and offset below, so it marks a value left
     * unset. Both sentinels are negative.
     */
    int ROOT = -2;
    int NONE = -1;

    /**
     * Type: {@code boolean}
     *
     * Description: set if activity should set the view to fullscreen.
     */
    @Deprecated
    boolean fullscreen() default false;

    /**
     * Type: {@code int}
     *
     * Description: Layout id for view.
     *
     * @return layout id for view or 0 if you use manually view create
     */
    int layout() default 0;

    int statusBarFlag() default NONE;

    int navigationBarFlag() default NONE;

    int statusBarColor() default NONE;

    int statusBarColorL() default NONE;

    int navigationBarColor() default NONE;

    int navigationBarColorL() default NONE;

    @Deprecated
    int topOffset() default NONE;

    @Deprecated
    int bottomOffset() default NONE;
}
