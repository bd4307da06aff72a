/*
 * Builds a single shared list of bottom navigation tabs and marks which tab is selected for a
 * given screen. The constructor fills the list in display order: today, materials, an optional
 * MCLINIC_START_FRAGMENT tab, then calendar. getInstance creates the instance on its first call,
 * so the specialization and feature flag are read only once. getItems changes the selected state
 * of the shared items in place and returns the same list object on every call.
 */
package mobi.renvelin.android.controls;

import beta.framework.android.FrameworkLoader;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.utils.SPManager;

public class BottomNavigationController {

    private static BottomNavigationController instance;

    private final ArrayList<TitledNavigationItem> items = new ArrayList<>();

    private BottomNavigationController() {
        items.add(new TitledNavigationItem(R.drawable.ic_today,
                R.drawable.ic_today_active,
                R.string.today,
                R.color.textGray, R.color.mainBlue,
                Screen.TODAY, true));
        items.add(new TitledNavigationItem(R.drawable.ic_materials,
                R.drawable.ic_materials_active,
                R.string.materials,
                R.color.textGray, R.color.mainBlue,
                Screen.MATERIALS, false));
        // The MCLINIC_START_FRAGMENT tab is added only when the specialization is not medpred and
        // the teleclinica flag is on. Because the instance is cached, a later change in either
        // value leaves the tabs as first built.
        if (!SPManager.getSpecialization().isMedpred() && FrameworkLoader.getTeleclinicaEnabled())
            items.add(new TitledNavigationItem(R.drawable.ic_mclinic,
                    R.drawable.ic_mclinic_active,
                    R.string.mclinic_tab_title,
                    R.color.textGray, R.color.mainBlue,
                    Screen.MCLINIC_START_FRAGMENT, false));
        items.add(new TitledNavigationItem(R.drawable.ic_calendar,
                R.drawable.ic_calendar_active,
                R.string.calendar,
                R.color.textGray, R.color.mainBlue,
                Screen.CALENDAR, false));
    }

    public static BottomNavigationController getInstance() {
        if (instance == null) {
            instance = new BottomNavigationController();
        }
        return instance;
    }

    public ArrayList<TitledNavigationItem> getItems(Screen currentScreen) {
        for (TitledNavigationItem item : items) {
            item.setSelected(currentScreen == item.getScreen());
            // This tab is also highlighted while USERS_LIST_TABS is shown, which overrides the
            // plain equality check above. For example, currentScreen USERS_LIST_TABS selects only
            // this tab, because every other tab fails the equality test.
            if (item.getScreen() == Screen.MCLINIC_START_FRAGMENT) {
                if (currentScreen == Screen.MCLINIC_START_FRAGMENT || currentScreen == Screen.USERS_LIST_TABS) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }

        return items;
    }
}
