/*
 * Holds the state of a prescription form and sends it to the server. The institution is read from
 * the stored user at creation. save() builds one request from the description, drug map and
 * institution id on the IO dispatcher. It reports success through saveSuccess or the exception
 * through error, and clears the progress flag either way.
 */
package mobi.renvelin.android.ui.screens.prescription

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.MedicalInstitutionTranslate
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.model.request.CreatePharmRequest
import mobi.renvelin.android.model.request.PharmDrug
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.SPManager

class EditPrescriptionViewModel : BaseViewModel() {
    val lpu = MutableStateFlow<MedicalInstitutionTranslate?>(null)
    /**
     * Each drug item maps to an Int that is sent beside the item's id.
     */
    val drugs = MutableStateFlow<Map<DrugItem, Int>>(mapOf())
    val description = MutableStateFlow<String>("")
    val savePrescriptionProgress = MutableStateFlow<Boolean>(false)
    val saveSuccess = SingleLiveEvent<Boolean>()

    init {
        // Stays null when no user, institution or translation is stored.
        lpu.value = SPManager.getUser()?.medicalInstitution?.medicalTranslation
    }

    fun save() {
        // This is set before the coroutine starts, so observers see progress at once.
        savePrescriptionProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadCompat {
                    ApiV1.getAuthInstance()
                        .sendPharmList2(
                            CreatePharmRequest(
                                description.value,
                                drugs.value.map { PharmDrug(it.key.id, it.value) },
                                lpu.value!!.medicalInstitutionId
                            )
                        )
                }
                // postValue is needed because this runs off the main thread.
                saveSuccess.postValue(true)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                // This runs after both success and failure, so progress never stays on.
                savePrescriptionProgress.emit(false)
            }
        }
    }
}
