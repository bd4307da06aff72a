/*
 * Fetches a clinical case over the authenticated API on the IO dispatcher and publishes it through
 * case. Loading and liking each raise their own progress flag and clear it in finally, even when
 * the call fails.
 */
package mobi.renvelin.android.ui.screens.clinical

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.UserNewsArticleContent
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class ClinicalCaseViewModel : BaseViewModel() {

    val case = MutableStateFlow<UserNewsArticleContent?>(null)
    val likeProgress = MutableStateFlow(false)

    fun load(id: Int) {
        loadProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat { ApiV1.getAuthInstance().loadClinicalCaseById(id) }
                // Only the first element is used; an empty data list throws here, and the catch
                // sends that to error.
                case.emit(response.data[0])

            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }

    /**
     * id picks the case to reload afterwards, while newsArticleId, widened to Long, is what gets
     * liked or unliked.
     */
    fun like(id: Int,newsArticleId:Int) {
        likeProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat { ApiV1.getAuthInstance().likeUnlike(newsArticleId.toLong()) }
                // Reload the case so its like state is up to date
                val caseResponse = loadCompat { ApiV1.getAuthInstance().loadClinicalCaseById(id) }
                case.emit(caseResponse.data[0])
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                likeProgress.emit(false)
            }
        }
    }

}
