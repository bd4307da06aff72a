/*
 * Fetches the current user's medical cases in one request and splits them into three flows by
 * status. load sets loading, stores the result in allCases, and each derived flow re-filters it on
 * every emission. On failure, the list becomes empty and the exception goes to error.
 */
package mobi.renvelin.android.ui.screens.clinical

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.news.MedicalCaseItem
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.utils.SPManager

class MyClinicalCasesViewModel : BaseViewModel() {
    /**
     * Null means no load has finished yet, so the derived flows also emit null rather than empty
     * lists.
     */
    val allCases = MutableStateFlow<List<MedicalCaseItem>?>( null)

    val loading = MutableStateFlow(false)
    val published: Flow<List<MedicalCaseItem>?> = allCases.map { it?.filter{ it.statusAlias == MedicalCaseItem.ALEAS_PUBLISH}}
    val reviews: Flow<List<MedicalCaseItem>?> = allCases.map { it?.filter{ it.statusAlias == MedicalCaseItem.ALEAS_REVIEW}}
    val remarks: Flow<List<MedicalCaseItem>?> = allCases.map { it?.filter{ it.statusAlias == MedicalCaseItem.ALEAS_REMARCS}}

    fun load() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
           try {
               val res = loadCompat { ApiV1.getAuthInstance().getMyMedicalCases(SPManager.getUserId(), 2500, "-updated_at")}
               allCases.emit(res.data)
           } catch (e: Exception) {
               // An empty list replaces null, so observers leave the not-yet-loaded state even
               // though the request failed.
               allCases.emit(emptyList())
               error.postValue(e)
           } finally {
               loading.emit(false)
           }

        }
    }
}
