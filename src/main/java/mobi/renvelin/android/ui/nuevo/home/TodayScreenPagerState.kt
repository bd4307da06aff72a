package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the pager state of the today screen, starting on the first page
private object TodayScreenPagerState : () -> MutableState<Int> {
    /**
     * Page 0 shows events and news.
     */
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
