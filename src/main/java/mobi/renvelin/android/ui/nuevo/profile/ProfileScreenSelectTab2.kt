/*
 * A zero-argument callback over openTab; each call forwards the state and index 2 to selectTab.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.runtime.MutableState

private class ProfileScreenSelectTab2(private val openTab: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectTab(openTab, 2)
    }
}
