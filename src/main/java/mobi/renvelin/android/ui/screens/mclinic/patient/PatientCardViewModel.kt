/*
 * Backs a patient card screen with two paged lists, the patient's visits and consultation
 * conclusions, each fetched from the authenticated API. Setting patientId stores the id into both
 * data source factories and invalidates their current sources, so each LivePagedList reloads for
 * the new patient. Each list pulls pages through its own single-thread executor and reports
 * loading state and errors through LiveData fields. Both executors are shut down in onCleared.
 */
package mobi.renvelin.android.ui.screens.mclinic.patient

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import java.util.concurrent.Executors
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.ConsultationConclusion
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.model.entities.visits.Patient
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class PatientCardViewModel : BaseViewModel() {

    // Changing the patient reloads both the visits and the conclusions lists.
    var patientId: Int? = null
        set(value) {
            field = value
            searchMedicines(value ?: 0)
            loadConclusions(value ?: 0)
        }

    /**
     * Page size handed to both LivePagedListBuilders, so each list requests 10 items per page.
     */
    private val MAX_PER_PAGE = 10

    val user = MutableLiveData<ChatUser>()
    val patient = MutableLiveData<Patient>()

    /**
     * Filled by the factory's onInit callback with postValue, which is allowed from background
     * threads.
     */
    val visitsLoading = MutableLiveData<Boolean>()
    val conclusionLoading = MutableLiveData<Boolean>()

    val visitsDataSourceFactory = GenericDataSourceFactory<ItemVisit, Int>(
        viewModelScope,
        params = 0,
        fetch = { query, page, perPage ->
            val call = ApiV1.getAuthInstance()
                .getVisitsByPatientId(
                    arrayOf(
                        "visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages",
                        "partners",
                        "visit",
                        "event",
                        "partner",
                        "visitType",
                        "patient.user.accumulatedPointsStatusModel.translations",
                        "patient.patientDiseases.disease.translations",
                        "visit.visitFiles",
                        "visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages"
                    ).joinToString(","),
                    query,
                    page,
                    perPage
                ).execute()

            val data = call.body()!!.data!!
            GenericDataSourceFactory.responseToPaged(data, call.headers())
        },
        onInit = {
            visitsLoading.postValue(it)
        },
        onError = {
            error.postValue(it)
        }
    )

    /**
     * Separate single-thread executors let the visits and conclusions lists load independently,
     * with each list's page fetches running one at a time.
     */
    private val visitsExecutor = Executors.newSingleThreadExecutor()
    private val conclusionsExecutor = Executors.newSingleThreadExecutor()

    val visits = LivePagedListBuilder(visitsDataSourceFactory, MAX_PER_PAGE)
        .setFetchExecutor(visitsExecutor)
        .build()

    val conclusionsDataSourceFactory = GenericDataSourceFactory<ConsultationConclusion, Int>(
        viewModelScope,
        params = 0,
        fetch = { query, page, perPage ->
            val call = ApiV1.getAuthInstance()
                .getConsultationHistory(
                    arrayOf(
                        "patient",
                        "profile.user",
                        "visit",
                        "consultationConclusionIcods.icod.translations",
                        "consultationConclusionImages",
                        "consultationConclusionPrescriptions.medicine",
                        "consultationConclusionMedicalResearches.medicalResearch.translations"
                    ).joinToString(","),
                    query,
                    page,
                    perPage
                ).execute()
            val body = call.body()!!.data
            GenericDataSourceFactory.responseToPaged(body, call.headers())
        },
        onInit = {
            conclusionLoading.postValue(it)
        },
        onError = {
            error.postValue(it)
        }
    )

    val conclusions = LivePagedListBuilder(conclusionsDataSourceFactory, MAX_PER_PAGE)
        .setFetchExecutor(conclusionsExecutor)
        .build()

    /**
     * Despite its name, this reloads the visits list and not medicines.
     */
    fun searchMedicines(patientId: Int) {
        visitsDataSourceFactory.params = patientId
        // Invalidating the current source makes the paged LiveData build a new one from the
        // factory with the new params. If no source exists yet, only params changes and it is used
        // on the first load.
        visitsDataSourceFactory.sourceLiveData.value?.invalidate()
    }

    fun loadConclusions(patientId: Int) {
        conclusionsDataSourceFactory.params = patientId
        conclusionsDataSourceFactory.sourceLiveData.value?.invalidate()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the executor threads so they don't outlive the ViewModel.
        visitsExecutor.shutdown()
        conclusionsExecutor.shutdown()
    }
}
