/*
 * A type annotation, kept at runtime and inherited by subclasses, that names the bottom navigation
 * view id (R.id.bottom_navigation_menu unless set) and the Screen to mark as selected.
 */
package mobi.renvelin.android.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mobi.renvelin.android.R;
import mobi.renvelin.android.controls.screencontrols.Screen;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface BottomNav {
    int id() default R.id.bottom_navigation_menu;

    Screen selectedScreen();

    int DEFAULT = R.id.bottom_navigation_menu;
}
