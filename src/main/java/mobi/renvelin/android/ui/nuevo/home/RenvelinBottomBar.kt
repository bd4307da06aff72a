/*
 * Draws the five-tab bar at the bottom of the Compose screens from the fixed tabs list, where a
 * tab's place in the list is the index a screen passes in. The tab at that index is tinted mint
 * and cannot be tapped. The others are grey and, when tapped, ask the hosting fragment to load
 * their screen. The bar reaches that fragment through the Compose view, so it must sit inside a
 * fragment that implements FragmentLoadableScreen.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen

/**
 * Screen to open, label string and icon of one tab.
 */
private class BottomBarTab(val screen: Screen, @StringRes val title: Int, val icon: ImageVector)

// In the order of the index the screens pass: 0 Today, 1 Prescriptions, 2 Materials,
// 3 Useful links, 4 Calendar.
private val tabs = listOf(
    BottomBarTab(Screen.TODAY, R.string.today, Icons.Filled.Home),
    BottomBarTab(Screen.PRESCRIPTION_LIST, R.string.bottom_bar_prescriptions, Icons.Filled.Edit),
    BottomBarTab(Screen.MATERIALS, R.string.materials, Icons.Filled.List),
    BottomBarTab(Screen.USEFUL_LINK_LIST, R.string.bottom_bar_useful_links, Icons.Filled.Share),
    BottomBarTab(Screen.CALENDAR, R.string.calendar, Icons.Filled.DateRange),
)

/**
 * Tab bar of the Compose screens. [index] is the tab of the screen that draws it; a tap on
 * another tab opens that tab's screen through the host fragment, a tap on the current one does
 * nothing.
 */
@Composable
fun RenvelinBottomBar(index: Int) {
    val view = LocalView.current
    /**
     * The background lies behind both the divider and the tabs.
     */
    Column(modifier = Modifier.fillMaxWidth().background(RenvelinTheme.colors.bottomBarBackground)) {
        Divider(color = RenvelinTheme.colors.divider)
        // Each tab below gets weight 1, so the five split this 56 dp high row evenly.
        Row(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            tabs.forEachIndexed { i, tab ->
                val color = if (i == index) RenvelinTheme.colors.mint else RenvelinTheme.colors.grayDark
                // findFragment throws when the view has no fragment, and the cast fails unless
                // that fragment implements FragmentLoadableScreen. Both failures happen only on a
                // tap.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(enabled = i != index) {
                            (view.findFragment<Fragment>() as FragmentLoadableScreen).loadScreen(tab.screen)
                        }
                        .padding(vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label below names the tab, so the icon has no description.
                    Icon(tab.icon, contentDescription = null, tint = color)
                    // The label copies the bar style with the same colour as the icon; it is one
                    // line, ellipsised on narrow screens.
                    Text(
                        text = stringResource(tab.title),
                        style = RenvelinTextStyles.bottomBar.copy(color = color),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
