/*
 * Starts a video visit in a view model coroutine: it checks that the call manager is ready, loads
 * the visit through a start call and emits it, then starts and joins the conference. When the
 * visit already has a conference id and the call is not automatic, it checks the conference status
 * first. Errors are posted to the error live data.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.content.Context

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import mobi.renvelin.android.R
import mobi.renvelin.android.calls.VCManager
import mobi.renvelin.android.model.response.CalendarContentResponse

internal fun VisitViewModel.startVideoCall(autoCall : Boolean, vcManager: VCManager?, context: Context) {
    viewModelScope.launch {
        try {
            // A null manager also takes this branch, and the user gets a connection error instead
            // of a call.
            if(vcManager?.isInitialized != true) {
                VCManager.chat_id = null
                vcManager?.init(context)
                error.postValue(Exception(context.resources.getString(R.string.error_connect_vc)))
                return@launch
            }
            try {
                visit.emit((loadCompat(StartVideoVisitCall(this@startVideoCall)) as CalendarContentResponse).firstItem)
            } catch (throwed: Exception) {
                error.postValue(throwed)
                return@launch
            } finally {
                // Cleared whether the load succeeded or failed.
                loadProgress.postValue(false)
            }
            // The non-null assertion relies on the emit above having set the visit.
            if (visit.value!!.vc_conference_id == null || autoCall) {
                startVC()
                join()
            } else {
                try {
                    loadCompat(CheckVcStatusCall(this@startVideoCall))
                    startVC()
                    join()

                    VCManager.isCalling.set(true)
                } catch (throwed: Exception) {
                    // Status check or joining failed: start the conference anew
                    startVC()
                    join()
                }
            }
        } catch (throwed: Exception) {
            error.postValue(throwed)
        } finally {
            // Runs on every exit, including the early returns above.
            callProgress.value = false
            callProgressLoading.postValue(false)
        }
    }
}
