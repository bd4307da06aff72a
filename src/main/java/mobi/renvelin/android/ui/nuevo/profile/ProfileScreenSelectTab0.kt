/*
 * A callback that keeps a reference to openTab and passes it, with index 0, to selectTab.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.runtime.MutableState

private class ProfileScreenSelectTab0(private val openTab: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectTab(openTab, 0)
    }
}
