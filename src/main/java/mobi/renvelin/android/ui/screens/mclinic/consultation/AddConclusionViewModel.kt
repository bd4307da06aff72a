/*
 * Holds the form state for a consultation conclusion, checks it and submits it. Each field is a
 * LiveData that the screen reads and writes. validate returns resource ids of messages for missing
 * parts. save maps the current values into one request on the IO dispatcher, calls visitEndZoom
 * inside the block handed to simpleSave for that request, and then empties every field. Image
 * types are requested once, when the view model is built.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.ConsultationConclusionImageType
import mobi.renvelin.android.model.entities.ConsultationConclusionPrescription
import mobi.renvelin.android.model.entities.news.IcodItem
import mobi.renvelin.android.model.request.CreateConsultationConclusionDiseaseRequest
import mobi.renvelin.android.model.request.CreateConsultationConclusionImageRequest
import mobi.renvelin.android.model.request.CreateConsultationConclusionMedResearchRequest
import mobi.renvelin.android.model.request.CreateConsultationConclusionPrescriptionRequest
import mobi.renvelin.android.model.request.CreateConsultationConclusionRequest
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem
import mobi.renvelin.android.utils.SPManager

class AddConclusionViewModel : BaseViewModel() {

    /**
     * Both text fields start empty, so validate flags an untouched form.
     */
    val patientComplaints: MutableLiveData<String> = MutableLiveData("")
    val medicalReport: MutableLiveData<String> = MutableLiveData("")
    /**
     * save casts each item to BaseSelectableItem to read its id; a failed cast throws and ends in
     * the catch block.
     */
    val diseases = MutableLiveData<List<IcodItem>>(mutableListOf())
    val medResearches = MutableLiveData<List<MedResearchItemWrapper>>(mutableListOf())
    val prescriptions = MutableLiveData<List<ConsultationConclusionPrescription>>(emptyList())
    /**
     * Maps each chosen image to an Int sent with it; starts with one null key worth 0, which save
     * drops.
     */
    val images = MutableLiveData(mapOf(Pair<UploadImage?, Int>(null, 0)))

    // Selected images followed by a trailing null placeholder
    val imagesWithNull: LiveData<List<UploadImage?>> = images.map { map ->
        map.keys.filterNotNull().toMutableList<UploadImage?>().also { filteredList ->
            filteredList.add(null)
        }
    }
    val types = MutableLiveData<List<ConsultationConclusionImageType>>(emptyList())
    var initialized: Boolean = false

    init {
        loadTypes()
    }

    /**
     * Returns string resource ids, empty when valid. A report or a prescription is enough: with
     * complaints and diseases filled, an empty report plus one prescription gives an empty list.
     */
    fun validate(): List<Int> {
        val errors = mutableListOf<Int>()

        if (patientComplaints.value.isNullOrEmpty()) errors.add(R.string.mclinic_validation_conclusion_empty_anamnesis)
        if (diseases.value.isNullOrEmpty()) errors.add(R.string.mclinic_validation_conclusion_empty_diseases)
        if (prescriptions.value.isNullOrEmpty() && medicalReport.value.isNullOrEmpty()) errors.add(
            R.string.mclinic_validation_conclusion_empty_medical_report
        )

        return errors
    }

    fun save(userCalendarContentId: Int, visitId: Int, patientId: Int) {
        // Runs off the main thread, which is why every update uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                saveProgress.postValue(true)
                // Each !! throws if its list is null; that exception, like a failed request, is
                // posted to error.
                ApiV1.getAuthInstance().let { api ->
                    val test = api.saveConsultationConclusion(
                        CreateConsultationConclusionRequest(
                            patientId,
                            SPManager.getUser().profile.id,
                            visitId,
                            patientComplaints.value,
                            medicalReport.value,
                            images.value!!.filterNot { it.key == null }
                                .map { CreateConsultationConclusionImageRequest(it.key?.path ?: "", it.value) },
                            diseases.value!!.map { CreateConsultationConclusionDiseaseRequest((it as BaseSelectableItem).id) },
                            prescriptions.value!!.map { prescription ->
                                CreateConsultationConclusionPrescriptionRequest(
                                    prescription.medicineId,
                                    prescription.description,
                                    prescription.dateFrom,
                                    prescription.dateTo,
                                    prescription.title
                                )
                            },
                            medResearches.value!!.map { CreateConsultationConclusionMedResearchRequest(it.item.id, it.description) })
                    )
                    simpleSave(test) {
                        // Called only inside the block given to simpleSave for the conclusion
                        // response, so the two requests run in that order.
                        simpleSave(ApiV1.getAuthInstance().visitEndZoom(userCalendarContentId)) {

                            saved.postValue(null)
                            patientComplaints.postValue("")
                            medicalReport.postValue("")
                            diseases.postValue(emptyList())
                            medResearches.postValue(emptyList())
                            prescriptions.postValue(emptyList())
                            // Emptied to a map with no null key; imagesWithNull still appends its
                            // placeholder.
                            images.postValue(emptyMap())
                            initialized = false
                        }
                    }
                }
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                // The finally block clears the progress flag on success and on failure alike.
                saveProgress.postValue(false)
            }
        }
    }

    private fun loadTypes() {
        // Skips the request when types already hold data.
        if (types.value.isNullOrEmpty()) {
            ApiV1.getAuthInstance().run {
                // The result's data replaces types.
                loadData(getConsultationConclusionImageTypes("translations")) {
                    types.postValue(it.data)
                }
            }
        }
    }
}
