/*
 * Waits 200 ms, then animates the scroll to the stored position only if visible is false; both
 * states are read after the delay.
 */
package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun scrollToFieldAfterDelay(
    visible: MutableState<Boolean>,
    scrollState: ScrollState,
    scrollToPosition: MutableState<Float>
) {
    delay(200)
    if (!visible.value) {
        scrollState.animateScrollTo(scrollToPosition.value.toInt())
    }
}
