/*
 * Loads an agreement text from the API, chosen either by an option or by a numeric id, and records
 * the user's answer both in local preferences and on the server. The screen reads agreement and
 * loading for display, updateLoading while saving, and the one-shot updated event for the outcome,
 * while failures go to the inherited error. Each network call runs on the IO dispatcher and clears
 * its loading flag in finally, so a failed request still ends the progress state.
 */
package mobi.renvelin.android.ui.screens.agreement

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.ItemAgreement
import mobi.renvelin.android.model.request.SaveUserAgreementRequest
import mobi.renvelin.android.ui.screens.agreement.data.AgreementOption
import mobi.renvelin.android.ui.screens.agreement.data.AgreementType
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.SPManager

class AgreementViewModel : BaseViewModel() {

    val agreement = MutableStateFlow<ItemAgreement?>(null)
    /**
     * Starts true, so progress shows before the first load call.
     */
    val loading = MutableStateFlow(true)
    val updateLoading = MutableStateFlow(false)
    val updated = SingleLiveEvent<Boolean>()
    /**
     * Only the option-based load sets this; the id-based load leaves it as it was.
     */
    var currentType: AgreementOption? = null

    data class Updated(val agreed: Boolean, val type: AgreementOption)

    fun load(type: AgreementOption) {
        currentType = type
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = loadCompat {
                    ApiV1.getDefaultInstance().getAgreement("translations", type.typeId)
                }
                agreement.emit(resp.itemAgreement)
            } catch (ex: Exception) {
                error.postValue(ex)
            } finally {
                loading.emit(false)
            }
        }
    }

    fun load(id: Int) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = loadCompat {
                    ApiV1.getDefaultInstance().getAgreement("translations", id)
                }
                agreement.emit(resp.itemAgreement)
            } catch (ex: Exception) {
                error.postValue(ex)
            } finally {
                loading.emit(false)
            }
        }
    }

    fun updateAgreement(type: AgreementOption, value: Boolean) {
        updateLoading.value = true
        // The static fragment flag is set before any check or request, so it stays set even when
        // there is no user or the call fails; options matching neither type set no flag.
        if(AgreementType.GENERAL.type==type){
            AgreementFragment.terms1 = true
        }else {
            if (AgreementType.PERSONAL_DATA.type == type) {
                AgreementFragment.terms2 = true
            }
        }
        val userId = SPManager.getUserId()
        // A stored user id of 0 counts as no user, so the event reports false and no request is
        // made.
        if (userId == 0) {
            updated.postValue(false)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The local preference is written before the request, so it is kept even if
                    // the server call throws.
                    SPManager.putAgreementConfirmed(type,value)
                    loadCompat {
                        // Sends 1 for agreed and 0 for declined, e.g. value false sends userField
                        // mapped to 0.
                        ApiV1.getAuthInstance().updateAgreement(userId, mapOf(type.userField to if (value) 1 else 0))
                    }
                    updated.postValue(value)
                } catch (ex: Exception) {
                    error.postValue(ex)
                } finally {
                    updateLoading.emit(false)
                }
            }
        }
    }
    fun updateAgreementId(id: Int, value: Boolean) {
        updateLoading.value = true
        val userId = SPManager.getUserId()
        // Only acceptance is sent by id; declining makes no request and reports false.
        if (userId == 0 || !value) {
            updated.postValue(false)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    loadCompat {
                        ApiV1.getAuthInstance().saveUserAgreement(SaveUserAgreementRequest(id,userId))
                    }
                    updated.postValue(true)
                    // Unlike the option path, this writes the local flag only after the server
                    // call succeeds.
                    SPManager.putAgreementConfirmed(id,true)
                } catch (ex: Exception) {
                    error.postValue(ex)
                } finally {
                    updateLoading.emit(false)
                }
            }
        }
    }
    fun handleBackPress(type: AgreementOption) {
        // Back press reports false through the same event that a refusal uses.
        updated.postValue(false)
    }
}
