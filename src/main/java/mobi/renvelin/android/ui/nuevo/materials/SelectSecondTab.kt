/*
 * Writes 1 into the shared selectedTab state when invoked, selecting the second tab.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.runtime.MutableState

/** Выбирает вторую вкладку. */
internal class SelectSecondTab(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() { selectedTab.value = 1 }
}
