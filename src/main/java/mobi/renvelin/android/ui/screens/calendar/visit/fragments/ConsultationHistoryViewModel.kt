/*
 * Exposes a paged, observable list of consultation conclusions for one patient to the UI. A
 * GenericDataSourceFactory fetches each page from the authenticated API and reports loading state
 * and errors through the base view model's loadProgress and error. LivePagedListBuilder turns the
 * factory and paging config into LiveData and runs fetches on a dedicated executor. Calling load
 * switches patients by updating the factory's params and discarding the current source.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.ConsultationConclusion
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory
import java.util.concurrent.Executors

class ConsultationHistoryViewModel : BaseViewModel() {

    companion object {
        const val MAX_PER_PAGE = 10
    }

    /**
     * Each page is fetched with a blocking execute(). The body data and response headers go to
     * responseToPaged to build the page result.
     */
    private val conclusionsDataSourceFactory =
        GenericDataSourceFactory<ConsultationConclusion, Int>(
            viewModelScope,
            params = 0,
            fetch = { param: Int, page: Int, perPage: Int ->
                val response =
                    ApiV1.getAuthInstance()
                        .getConsultationHistory(
                            "patient,profile.user,visit,consultationConclusionIcods.icod.translations,consultationConclusionImages,consultationConclusionPrescriptions.medicine,consultationConclusionMedicalResearches.medicalResearch.translations",
                            param,
                            page,
                            perPage
                        )
                        .execute()
                val data = response.body()!!.data
                val headers = response.headers()
                GenericDataSourceFactory.responseToPaged(data, headers)
            },
            onInit = { loading: Boolean ->
                loadProgress.postValue(loading)
            },
            onError = { error: Exception ->
                this@ConsultationHistoryViewModel.error.postValue(error)
            }
        )

    /**
     * The initial load hint equals the page size, so the first load asks for 10 items rather than
     * Paging's default of three pages.
     */
    val config = PagedList.Config.Builder()
        .setInitialLoadSizeHint(MAX_PER_PAGE)
        .setPageSize(MAX_PER_PAGE)
        .build()

    private val fetchExecutor = Executors.newSingleThreadExecutor()

    val conclusions: LiveData<PagedList<ConsultationConclusion>> = LivePagedListBuilder(
        conclusionsDataSourceFactory, config
    ).setFetchExecutor(fetchExecutor).build()

    /**
     * Params is set before invalidate because invalidating makes LivePagedListBuilder request a
     * fresh source from the factory. That source is therefore created after the new patient id is
     * stored.
     */
    fun load(patientId: Int) {
        conclusionsDataSourceFactory.params = patientId
        conclusionsDataSourceFactory.sourceLiveData.value?.invalidate()
    }

    override fun onCleared() {
        super.onCleared()
        // The executor is shut down with the ViewModel so its thread does not outlive it.
        fetchExecutor.shutdown()
    }
}
