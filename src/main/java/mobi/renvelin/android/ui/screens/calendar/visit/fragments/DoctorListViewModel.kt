package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

/**
 * The user's related doctors, filtered on the server by the search text.
 */
class DoctorListViewModel : BaseViewModel() {

    val items = MutableStateFlow<List<User>>(emptyList())
    val search = MutableStateFlow("")
    private var job: Job? = null

    /**
     * A new search cancels the one still running, so only the latest text fills the list.
     */
    fun load() {
        job?.cancel()
        loadProgress.value = true
        val text = search.value
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                items.value = loadCompat {
                    ApiV1.getAuthInstance().getUserRelationPagination(PAGE_SIZE, text)
                }.data
                loadProgress.postValue(false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.postValue(e)
                loadProgress.postValue(false)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}
