/*
 * Fetches one consultation conclusion for a patient's visit and publishes it through the
 * conclusion LiveData for observers.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import androidx.lifecycle.MutableLiveData
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.ConsultationConclusion
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class ViewConclusionViewModel : BaseViewModel() {
    val conclusion = MutableLiveData<ConsultationConclusion>()

    fun loadConclusion(visitId: Int, patientId: Int) {
        // The call takes the patient id before the visit id, the reverse of this method's
        // parameters, and the include string requests the listed related records in the same
        // response.
        val request = ApiV1.getAuthInstance()
            .getConsultationConclusion(
                patientId,
                visitId,
                "patient,profile.user,visit,consultationConclusionIcods.icod.translations,consultationConclusionImages,consultationConclusionPrescriptions.medicine,consultationConclusionMedicalResearches.medicalResearch.translations"
            )
        // Only the first entry of the returned data is published; postValue can be called from any
        // thread.
        loadData(request) { apiResponse -> conclusion.postValue(apiResponse.data.first()) }
    }
}
