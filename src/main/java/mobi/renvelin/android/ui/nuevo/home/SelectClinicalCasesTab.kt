/*
 * Click handler that selects the clinical cases tab by setting the shared pager index to 1.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.runtime.MutableState

internal class SelectClinicalCasesTab(private val pagerState: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        pagerState.value = 1
    }
}
