/*
 * Broadcasts a bare "visit changed" signal to any current collectors.
 */
package mobi.renvelin.android.services

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object VisitPushUpdater {

    /**
     * tryEmit never suspends. With one extra slot and DROP_LATEST, a signal sent while a collector
     * still lags is dropped, and with no collectors it is simply lost.
     */
    private val _channel = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    val channel: SharedFlow<Boolean> = _channel

    fun notifyUpdate() {
        _channel.tryEmit(true)
    }

}
