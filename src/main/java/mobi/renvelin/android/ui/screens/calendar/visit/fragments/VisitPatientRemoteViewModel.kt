package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.constants.VisitStatus
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent

/**
 * A patient's remote consultation as the doctor sees it: load, accept (after a check for visits
 * at the same time), decline and join the video call. Shared by the visit screen and its two tabs.
 */
class VisitPatientRemoteViewModel : BaseViewModel() {

    val visit = MutableLiveData<ItemVisit>()
    val progress = MutableLiveData(false)
    val showCallButton = MutableLiveData(false)
    val join = SingleLiveEvent<ItemVisit>()
    /** First: another accepted visit crosses this one; second: that visit. */
    val hasOtherVisits = SingleLiveEvent<Pair<Boolean, ItemVisit?>>()
    private var userCalendarContentId = 0

    fun setUserCalendarContentId(id: Int?) {
        userCalendarContentId = id ?: 0
    }

    fun loadVisit(id: Int) {
        loadProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                show(loadCompat { ApiV1.getAuthInstance().getVisit(id) }.firstItem)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }

    /**
     * The call is offered for an accepted or started visit on its day.
     */
    private fun show(item: ItemVisit) {
        visit.postValue(item)
        showCallButton.postValue((item.status == VisitStatus.ACCEPTED || item.status == VisitStatus.STARTED) && item.isStartToday())
    }

    fun checkTimeBeforeConfirmVisit() {
        runWithProgress {
            val cross = loadCompat { ApiV1.getAuthInstance().checkCrossVisits(userCalendarContentId) }
                .data.firstOrNull { it.status == VisitStatus.ACCEPTED }
            hasOtherVisits.postValue(Pair(cross != null, cross))
        }
    }

    fun confirmVisit() {
        runWithProgress {
            loadCompat { ApiV1.getAuthInstance().acceptVisitZoom(userCalendarContentId) }
            show(loadCompat { ApiV1.getAuthInstance().getVisit(userCalendarContentId) }.firstItem)
        }
    }

    fun declineVisit() {
        runWithProgress {
            loadCompat { ApiV1.getAuthInstance().declineVisitZoom(userCalendarContentId) }
            show(loadCompat { ApiV1.getAuthInstance().getVisit(userCalendarContentId) }.firstItem)
        }
    }

    /**
     * Starts the conference on the server, keeps its id on the visit and asks the screen to join.
     */
    fun join() {
        runWithProgress {
            val started = loadCompat { ApiV1.getAuthInstance().startVisitRemoteZoom(userCalendarContentId) }
                .firstItem.visit
            val item = visit.value ?: return@runWithProgress
            item.started_at = started.started_at
            item.vc_conference_id = started.vc_conference_id
            visit.postValue(item)
            join.postValue(item)
        }
    }

    private fun runWithProgress(block: suspend () -> Unit) {
        progress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                progress.postValue(false)
            }
        }
    }
}
