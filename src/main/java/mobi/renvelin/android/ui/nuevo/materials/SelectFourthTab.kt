/*
 * Writes 3 into the shared selectedTab state when invoked, selecting the fourth tab.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.runtime.MutableState

/** Выбирает четвёртую вкладку. */
internal class SelectFourthTab(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() { selectedTab.value = 3 }
}
