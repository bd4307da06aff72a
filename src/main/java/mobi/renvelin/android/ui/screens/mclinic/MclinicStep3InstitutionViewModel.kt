/*
 * Holds the editable fields of one educational institution entry as LiveData, filled from an
 * EducationalInstitution by load. load resets every field before copying values from the entity.
 * uploadProgress and success are only declared here, for callers to set and observe.
 */
package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MutableLiveData
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent

class MclinicStep3InstitutionViewModel : BaseViewModel() {

    val title = MutableLiveData<String>()
    val year = MutableLiveData<Int?>()
    val images = MutableLiveData<MutableList<String>>(mutableListOf())

    val id = MutableLiveData<Int?>(null)
    val uploadProgress = MutableLiveData(false)
    val success = SingleLiveEvent<EducationalInstitution>()

    /**
     * postValue delivers only the latest value still pending for the main thread. Observers
     * therefore normally see just the copied values, not the interim resets. When obj is null they
     * see the cleared state.
     */
    fun load(obj: EducationalInstitution?) {
        // Fields are cleared first so a null obj leaves no stale data.
        year.postValue(null)
        id.postValue(null)
        title.postValue("")
        images.postValue(mutableListOf())
        obj?.let {
            id.postValue(it.id)
            title.postValue(it.description)
            year.postValue(it.graduationYear)
            // Only file paths are kept, so images becomes a new mutable list of strings built by
            // map from the entity's image objects.
            images.postValue(
                it.educationalInstitutionImages.map { it.file_path }
                    .toMutableList()
            )
        }
    }
}
