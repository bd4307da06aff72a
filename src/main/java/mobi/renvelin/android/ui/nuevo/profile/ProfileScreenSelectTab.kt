package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.runtime.MutableState

/**
 * Opens the help panel with index [selected] in [openTab].
 */
internal fun selectTab(openTab: MutableState<Int>, selected: Int) {
    openTab.value = selected
}
