/*
 * Fetches dashboard visits from the API and splits them: nearest visits go to the local
 * repository, which feeds the nearest flow, while unaccepted visits are held here in a state flow.
 * Loads run on the IO dispatcher, either through load or each time the visit push channel emits,
 * and report progress and errors through the base view model.
 */
package mobi.renvelin.android.viewmodel

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.model.response.DashboardVisitResponse
import mobi.renvelin.android.repository.MaterialLocalRepository
import mobi.renvelin.android.services.VisitPushUpdater
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class NearestVisitsViewModel : BaseViewModel() {
    private val materialLocalRepository = MaterialLocalRepository.getInstance()

    private val _data: MutableStateFlow<List<ItemVisit>> = MutableStateFlow(emptyList())
    /**
     * Read-only view that stays an empty list until the first successful load.
     */
    val unaccepted = _data as StateFlow<List<ItemVisit>>
    val nearest: Flow<List<ItemVisit>> = materialLocalRepository.nearestVisits.asFlow()

    init {
        // Reload visits whenever a visit push update arrives
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Emissions are handled one at a time, so a reload finishes before the next
                // starts; an exception ends listening.
                VisitPushUpdater.channel.collect {
                    _load()
                }
            } catch (_: Exception) {}
        }
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            _load()
        }
    }

    suspend fun _load() {
        try {
            // postValue is used because this runs off the main thread.
            loadProgress.postValue(true)
            val visits: DashboardVisitResponse = loadCompat {
                ApiV1.getAuthInstance()
                    .getDashboardVisits("visit,event,partner,patient,partners")
            }

            // If the request fails, neither list changes and only the error is posted.
            materialLocalRepository.updateNearestVisits(visits.data.nearest)
            _data.emit(visits.data.unaccepted)
        } catch (e: Exception) {
            error.postValue(e)
        } finally {
            loadProgress.postValue(false)
        }
    }
}
