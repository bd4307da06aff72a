/*
 * Writes 0 into the shared selectedTab state when invoked, selecting the first tab.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.runtime.MutableState

/** Выбирает первую вкладку. */
internal class SelectFirstTab(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() { selectedTab.value = 0 }
}
