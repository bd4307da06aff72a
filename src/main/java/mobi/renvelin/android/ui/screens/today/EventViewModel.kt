/*
 * Loads one user event and buys access to it through the authenticated API, running each call on
 * the IO dispatcher. Loading progress goes to event as Loading, then Success or Error, while a
 * purchase toggles saveProgress and posts the server message once through paid. Failures from
 * either call are posted to error.
 */
package mobi.renvelin.android.ui.screens.today

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.UserEventContent
import mobi.renvelin.android.model.entities.UserEventContentPay
import mobi.renvelin.android.model.response.UserEventContentPayResponse
import mobi.renvelin.android.model.response.UserEventContentResponse
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent

class EventViewModel : BaseViewModel() {

    val paid = SingleLiveEvent<String>()
    val event = MutableStateFlow<State>(State.Loading)

    /**
     * Progress is set on the calling thread, then cleared in finally whether the request succeeds
     * or fails.
     */
    fun purchaseEvent(eventId: Int) {
        saveProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat { ApiV1.getAuthInstance().userEventContentPay(eventId) } as UserEventContentPayResponse
                // Only the first data entry is read, and a null message becomes an empty string.
                paid.postValue((response.data[0] as UserEventContentPay).message ?: "")
            } catch (ex: Exception) {
                error.postValue(ex)
            } finally {
                saveProgress.postValue(false)
            }
        }
    }

    fun loadEvent(id: Int) {
        event.value = State.Loading
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat { ApiV1.getAuthInstance().getUserEventContent(id) } as UserEventContentResponse
                event.value = State.Success(response.data.first() as UserEventContent)
            } catch (ex: Exception) {
                error.postValue(ex)
                event.value = State.Error(null, ex)
            }
        }
    }
}
