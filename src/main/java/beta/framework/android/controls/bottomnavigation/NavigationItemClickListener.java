/*
 * Callbacks for a first click on a navigation item and for a repeated click.
 */
package beta.framework.android.controls.bottomnavigation;

public interface NavigationItemClickListener {

    void click(NavigationItem selectedItem);

    void repeatClick(NavigationItem selectedItem);

}
