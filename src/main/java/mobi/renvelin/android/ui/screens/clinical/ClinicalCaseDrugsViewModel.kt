/*
 * Holds the state for picking drugs for a clinical case, combining the fetched drug list with
 * search text and selected ids. Calling load fills drugs, and filteredDrugs re-emits whenever
 * drugs, search or selected changes.
 */
package mobi.renvelin.android.ui.screens.clinical

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class ClinicalCaseDrugsViewModel : BaseViewModel() {

    /**
     * Matching is case-sensitive, and the initial empty text matches every drug.
     */
    val search = MutableStateFlow("")

    val drugs = MutableStateFlow(listOf<DrugItem>())

    val loading = MutableStateFlow(true)
    /**
     * Drug ids, compared against DrugItem.id when marking items.
     */
    val selected = MutableStateFlow(listOf<Int>())

    // Drugs whose label contains the search text, each marked with whether its id is selected
    val filteredDrugs: Flow<List<SelectedDrugItem>> = drugs
        .combine(search) { list, key -> list.filter { it.lable.contains(key) } }
        .combine(selected) { drugs, selected ->
            drugs.map { drug -> SelectedDrugItem(drug, selected.contains(drug.id)) }
        }

    fun load(){
        loading.value = true
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = loadCompat { ApiV1.getAuthInstance().loadDrags(LIMIT) }
                // Each call replaces the whole list with at most LIMIT items.
                drugs.emit(response.data)
            }catch (e: Exception){
                error.postValue(e)
            } finally {
                // Runs in finally, so loading clears whether the request succeeds or fails.
                loading.tryEmit(false)
            }
        }
    }

    companion object {
        private const val LIMIT = 1000
    }

    data class SelectedDrugItem(val drug: DrugItem, val selected: Boolean)
}
