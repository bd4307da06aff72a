/*
 * Holds one visit in a state flow and runs the accept, cancel, end-discussion, reload, reactivate
 * and video-call actions for it against ApiV1. Each public action raises its own progress flag and
 * launches a coroutine in viewModelScope. The coroutine calls the API through loadCompat and
 * publishes the result on the visit flow or on a one-shot SingleLiveEvent. It posts any exception
 * to error and clears the flag in finally. Every action reads visit.value!!, so visit must be set
 * first; otherwise the resulting exception is caught and posted to error.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.calls.VCManager
import mobi.renvelin.android.constants.VisitStatus
import mobi.renvelin.android.constants.VisitType
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.services.call.CallNotificationService
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent

class VisitViewModel : BaseViewModel() {

    /**
     * acceptProgress is shared by accept and ensureCrossVisit, and cancelProgress by cancel and
     * endDiscussion, so each pair drives one indicator.
     */
    val acceptProgress = MutableStateFlow(false)
    val cancelProgress = MutableStateFlow(false)

    /**
     * Starts as null until the screen sets it; every later read of it is forced non-null.
     */
    val visit = MutableStateFlow<ItemVisit?>(null)
    /**
     * Carries the already-accepted crossing visit that ensureCrossVisit found, so the screen can
     * ask before accepting.
     */
    val confirmDialog = SingleLiveEvent<ItemVisit>()
    val canceled = SingleLiveEvent<String>()
    val accepted = SingleLiveEvent<Boolean>()
    val discussionEnd = SingleLiveEvent<String>()
    val joinLd = SingleLiveEvent<Boolean>()
    val reactivationMessage = SingleLiveEvent<Int>()

    val callProgress = MutableStateFlow(false)
    /**
     * A LiveData copy of callProgress, set with postValue alongside it in startVideoCall.
     */
    var callProgressLoading = MutableLiveData(false)
    val reactivateProgress = MutableStateFlow(false)
    /**
     * Built lazily by showLoading and kept for reuse; hideLoading only dismisses it.
     */
    private var mProgressDialog: KProgressHUD? = null


    private suspend fun doAccept() {
        loadCompat {
            // The visit type picks the accept endpoint, for example type 4 calls
            // acceptVisitZoomConference, type 1 calls acceptVisit and any other type calls
            // acceptVisitZoom.
            when (visit.value!!.visitTypeId) {
                1 -> {
                    ApiV1.getAuthInstance().acceptVisit(visit.value!!.id)
                }
                4 -> {
                    ApiV1.getAuthInstance().acceptVisitZoomConference(visit.value!!.id)
                }

                else -> {
                    ApiV1.getAuthInstance().acceptVisitZoom(visit.value!!.id)
                }
            }
        }

        // Re-fetches the visit after accepting so the flow holds the server's state before
        // accepted is signalled.
        val response = loadCompat {
            ApiV1.getAuthInstance().getVisit(visit.value!!.id)
        }

        visit.emit(response.firstItem)
        accepted.postValue(true)
    }

    fun accept() {
        acceptProgress.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                doAccept()
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                acceptProgress.value = false
            }
        }
    }

    fun ensureCrossVisit() {
        acceptProgress.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat {
                    ApiV1.getAuthInstance().checkCrossVisits(visit.value!!.id)
                }

                // Only the first crossing visit with ACCEPTED status counts; an empty list or no
                // accepted one gives null and the visit is accepted at once.
                val cross = response.data.firstOrNull { it.status == VisitStatus.ACCEPTED }

                if (cross == null) {
                    doAccept()
                } else {
                    // With a conflict nothing is accepted here; the caller must confirm and call
                    // accept itself.
                    confirmDialog.postValue(cross)
                }
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                acceptProgress.value = false
            }
        }
    }

    fun endDiscussion() {
        cancelProgress.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadCompat {
                    ApiV1.getAuthInstance().endDiscussion(visit.value!!.id)
                }
                // Completion is signalled with a fixed string rather than the server's reply.
                discussionEnd.postValue("success")
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                cancelProgress.value = false
            }
        }
    }

    fun cancel() {
        cancelProgress.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat {
                    ApiV1.getAuthInstance().cancelVisit(visit.value!!.id)
                }
                // The screen receives the server's message text from the cancel response.
                canceled.postValue(response.message)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                cancelProgress.value = false
            }
        }
    }

    fun reloadVisit() {
        loadProgress.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat {
                    ApiV1.getAuthInstance().getVisit(visit.value!!.id)
                }
                visit.emit(response.firstItem)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }


    fun startVideoCall(
        autoCall: Boolean,
        vcManager: VCManager?,
        context: Context
    ) {
        callProgress.value = true
        callProgressLoading.postValue(true)

        // Runs on Main, and startVC must finish before join, because join needs the conference id
        // that startVC copies into the visit.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                startVC()
                // Without autoCall the conference is started but the screen is not told to join.
                if (autoCall) {
                    join()
                }
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                callProgress.value = false
                callProgressLoading.postValue(false)
            }
        }
    }

    internal suspend fun startVC() {
        // Discussion visits start through the remote-conference endpoint; every other type uses
        // the remote Zoom one.
        val response = if (visit.value?.visitTypeId == VisitType.VISIT_TYPE_DISCUSSION)
            loadCompat {
                ApiV1.getAuthInstance().startVisitRemoteConference(visit.value!!.id)
            }
        else
            loadCompat {
                ApiV1.getAuthInstance().startVisitRemoteZoom(visit.value!!.id)
            }

        val responseVisit = response.firstItem.visit

        // Update visit info: a copy, since the state flow drops the same instance as an equal value
        val updatedVisit = Gson().run { fromJson(toJson(visit.value!!), ItemVisit::class.java) }

        // Only the start time and conference id are copied into the copy of the current visit, so
        // its other fields are kept.
        updatedVisit.started_at = responseVisit.started_at
        updatedVisit.vc_conference_id = responseVisit.vc_conference_id

        visit.value = updatedVisit
    }

    internal suspend fun join() {

        val visitInfo = visit.value!!

        // Without a conference id, join returns quietly: no joinLd event is posted and the meeting
        // flag is left unchanged.
        if (visitInfo.vc_conference_id == null) {
            return
        }

        // The global meeting flag is set before the screen is told to join.
        CallNotificationService.meetingInProgress = true
        joinLd.postValue(true)
    }

    fun reactivate() {
        reactivateProgress.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ucc = loadCompat {
                    ApiV1.getAuthInstance().getVisit(visit.value!!.id)
                }

                // The fresh visit is emitted first, so the screen shows its current state even
                // when reactivation is refused.
                visit.emit(ucc.firstItem)

                // When the partner's UCC has ended, only an error message resource is posted and
                // no reactivation request is sent.
                if (ucc.firstItem.partner.partnerUCC.isEnded) {
                    reactivationMessage.postValue(R.string.visit_reactivate_error_closed)
                } else {
                    loadCompat {
                        ApiV1.getAuthInstance().reactivateVisit(visit.value!!.id)
                    }

                    // A third request re-reads the visit so the flow reflects the reactivated
                    // state.
                    val response3 = loadCompat {
                        ApiV1.getAuthInstance().getVisit(visit.value!!.id)
                    }

                    visit.emit(response3.firstItem)
                }
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                reactivateProgress.emit(false)
            }
        }
    }

    private fun showLoading() {
        // Built once with the application context, non-cancellable and with half dimming, then
        // shown again on each later call.
        if (mProgressDialog == null) {
            mProgressDialog = KProgressHUD.create(AppLoader.applicationContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        }
        mProgressDialog?.show()
    }

    private fun hideLoading() {
        mProgressDialog?.dismiss()
    }
}
