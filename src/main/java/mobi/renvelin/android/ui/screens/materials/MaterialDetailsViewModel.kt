/*
 * Loads one material for the details screen from the local repository, adds the user's test points
 * from the API, and turns a test start into a one-shot event. Both load and startTest run on
 * Dispatchers.IO in viewModelScope and report only through postValue, with failures going to the
 * inherited error LiveData. Screens read the read-only material, points and startTestEvent, while
 * the view model writes the underscored fields.
 */
package mobi.renvelin.android.ui.screens.materials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.constants.material.MaterialType
import mobi.renvelin.android.model.entities.materials.Presentation
import mobi.renvelin.android.model.entities.materials.SavingTests
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.model.request.BatchSavePresentationRequest
import mobi.renvelin.android.model.response.ReactionPointsResponse
import mobi.renvelin.android.repository.MaterialLocalRepository
import mobi.renvelin.android.repository.MaterialRepository
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent

class MaterialDetailsViewModel : BaseViewModel() {

    internal val materialLocalRepository = MaterialLocalRepository.getInstance()

    internal val _material: MutableLiveData<MaterialItemContract?> = MutableLiveData(null)
    val material: LiveData<MaterialItemContract?> = _material

    internal val _points = MutableLiveData(-1)
    val points: LiveData<Int> = _points

    val startTestEvent = SingleLiveEvent<Triple<Boolean, SavingTests, Test>>()

    fun load(type: MaterialType?, materialId: Int) {
        loadProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null or unmatched type falls back to a presentation lookup, so type null with
                // id 7 reads presentation 7.
                val materialLocal: MaterialItemContract? = when (type) {
                    MaterialType.PRESENTATION -> materialLocalRepository
                            .getPresentationById(materialId)
                    MaterialType.VIDEO -> materialLocalRepository
                            .getVideoById(materialId)
                    MaterialType.TEST -> materialLocalRepository
                            .getTestById(materialId)
                    else -> materialLocalRepository
                            .getPresentationById(materialId)
                }
                // Only an explicit PRESENTATION has its tests loaded onto it before posting; a
                // null lookup result makes this non-null cast throw, which ends in the catch.
                if (type==MaterialType.PRESENTATION) {
                    val presentation = materialLocal as Presentation
                    materialLocalRepository.loadPresentationTests(presentation)
                }
                _material.postValue(materialLocal)
                // Material is posted before the points request, so a failed request still leaves
                // the material set and only posts the error.
                val pointsTmp: ReactionPointsResponse =
                        loadCompat { ApiV1.getAuthInstance().getUserPointsForTest() }
                _points.postValue(pointsTmp.points)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }

    fun startTest(withTime: Boolean, test: Test) {
        viewModelScope.launch (Dispatchers.IO) {
             try {
                // Fetches the saved record for the test id and emits it together with the timer
                // flag and the original test as one event.
                val trueTest = materialLocalRepository.getSaveTestById(test.id)
                 startTestEvent.postValue(Triple(withTime,trueTest,test))
             } catch ( e: Exception) {
                 error.postValue(e)

             }

        }
    }

    //сохранение просмотренной презентации: просто отправляем время
    fun markPresentationViewed(materialId: Int, presentationBatch: BatchSavePresentationRequest){
        // Called directly rather than launched in viewModelScope, so it runs on the caller's
        // thread.
        MaterialRepository.getInstance().sendPresentationTime(materialId, presentationBatch)
    }

}
