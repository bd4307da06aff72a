/*
 * Callable that moves a shared pager index state back to the first page, index 0.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.runtime.MutableState

internal class TodayPagerReset(private val pagerState: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        pagerState.value = 0
    }
}
