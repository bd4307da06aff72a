/*
 * Tracks how far a video has been watched: the furthest second reached, a one-off completion
 * timestamp and a per-second ticker. Playback positions arrive through setPosition, which saves
 * progress locally every few seconds and remotely every ten minutes. stop ends the ticker and
 * flushes both saves. load must run before any save, because the saves dereference the stored id
 * with !!.
 */
package mobi.renvelin.android.ui.screens.media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mobi.renvelin.android.model.entities.materials.Video
import mobi.renvelin.android.repository.MaterialLocalRepository
import mobi.renvelin.android.repository.MaterialRepository
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent

class VideoViewModel: BaseViewModel() {
    val ticker = MutableLiveData<Long>(0)
    private var tickerJob: Job? = null
    var requiredViewingDuration = -1L
    var viewingDuration = -1L
    private var id: Int? = null
    var resultTime: String? = null
    var lastLocalUpdate = 0L
    var lastRemoteUpdate = 0L
    var hasTests = true

    val video = SingleLiveEvent<Video>()

    /**
     * Calling this while a job exists does nothing. The ticker adds one to its value every
     * TICKER_TIMEOUT_SECONDS seconds until stop cancels it.
     */
    fun startTicker() {
        if (tickerJob != null)
            return
        tickerJob = viewModelScope.launch(Dispatchers.IO){
            delay(TICKER_TIMEOUT_SECONDS * 1000L)
            while (true) {
                ticker.postValue((ticker.value ?: 0L) + 1)
                delay(TICKER_TIMEOUT_SECONDS * 1000L)
            }
        }
    }

    fun stop() {
        tickerJob?.cancel()
        tickerJob = null;
        updateLocal()
        updateRemote()
    }

    private fun updateLocal() {
        lastLocalUpdate = System.currentTimeMillis()
        MaterialRepository.getInstance().updateLocalVideo(id!!, viewingDuration, resultTime?.toLongOrNull())
    }
    fun updateRemote() {
        lastRemoteUpdate = System.currentTimeMillis()
        MaterialRepository.getInstance().sendVideoTime(id!!, viewingDuration, resultTime?.toLongOrNull())
    }


    fun setPosition(position: Long, duration: Long) {
        val currentPosition = position / 1000
        // When tests are present, a position more than 20 seconds past the furthest watched second
        // is ignored. For example, viewingDuration 30 and position 55000 ms give 55, a gap of 25,
        // so nothing is recorded.
        if (hasTests && currentPosition - viewingDuration > 20)
            return


        if (viewingDuration < currentPosition)
            viewingDuration = currentPosition

        // requiredViewingDuration is a percentage of duration, and both duration and position are
        // in milliseconds. With duration 600000 and a value of 80, any position from 480000 sets
        // resultTime once, as epoch seconds, and returns before the remote check.
        val currentTimeMillis = System.currentTimeMillis()
        // Check if we want to set result_time
        if (resultTime == null && duration * requiredViewingDuration / 100f <= position) {
            resultTime = "${(currentTimeMillis / 1000)}"
            updateLocal()
            return
        } else if (lastLocalUpdate + DURATION_SEND_DURATION_DELAY < currentTimeMillis) {
            updateLocal()
        }


        // DURATION_CHECK_DELAY is in minutes, so remote sends happen at most once every 600000 ms.
        if (lastRemoteUpdate + DURATION_CHECK_DELAY * 60 * 1000 < currentTimeMillis) {
            lastRemoteUpdate = currentTimeMillis
            updateRemote()
        }
    }

    fun load(taskId: Int) {
        this.id = taskId
        viewModelScope.launch(Dispatchers.IO) {
            video.postValue(MaterialLocalRepository.getInstance().getVideoById(taskId))
        }
    }




    companion object {
        private const val DURATION_CHECK_DELAY = 10L
        private const val DURATION_SEND_DURATION_DELAY = 5 * 1000L
        const val TICKER_TIMEOUT_SECONDS = 1
        private const val REMOTE_DELAY_MINUTES = 10
    }
}
