/*
 * Writes 2 into the shared selectedTab state when invoked, selecting the third tab.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.runtime.MutableState

/** Выбирает третью вкладку. */
internal class SelectThirdTab(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() { selectedTab.value = 2 }
}
