/*
 * Holds the state of a password-reset screen: request() checks the phone number locally, then asks
 * the server for a reset and reports its message or the failure.
 */
package mobi.renvelin.android.ui.screens.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV3
import mobi.renvelin.android.model.base.MessageResponse
import mobi.renvelin.android.model.request.ResetPasswordRequest
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.MRegex

class ForgotPasswordViewModel : BaseViewModel() {
    /**
     * Starts with the "+380" prefix already filled in.
     */
    val phone: MutableStateFlow<String> = MutableStateFlow("+380")
    val success = SingleLiveEvent<String>()
    val progress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val phoneError: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun request() {
        progress.value = true
        phoneError.value = false
        // An invalid number clears progress and returns without any network call.
        if (!MRegex.isValidUaCodeTel(phone.value)) { phoneError.value = true; progress.value = false }
        else {
            viewModelScope.launch(Dispatchers.IO) {
                // Whether the call succeeds or throws, the finally block turns progress off.
                try {
                    val response = loadCompat<MessageResponse> { ApiV3.getDefaultInstance().requestPasswordReset(ResetPasswordRequest(phone.value)) }
                    // postValue is used because this runs on the IO dispatcher, off the main
                    // thread.
                    success.postValue(response.message)
                } catch (e: Exception) { error.postValue(e) }
                finally { progress.emit(false) }
            }
        }
    }

}
