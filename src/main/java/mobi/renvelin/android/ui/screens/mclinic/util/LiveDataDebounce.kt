package mobi.renvelin.android.ui.screens.mclinic.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits the source's value only after it has stayed unchanged for [duration] ms; every new value
 * restarts the wait.
 */
fun <T> LiveData<T>.debounce(duration: Long): LiveData<T> {
    val handler = Handler(Looper.getMainLooper())
    val result = MediatorLiveData<T>()
    result.addSource(this) { value ->
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ result.value = value }, duration)
    }
    return result
}
