/*
 * Merges the typed description and the chosen research item into one wrapper value. A mediator
 * observes both sources and rebuilds the wrapper on each change. Nothing is emitted until an item
 * is present.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import mobi.renvelin.android.model.entities.news.MedResearchItem
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class MedResearchDescriptionViewModel : BaseViewModel() {

    val description = MutableLiveData("")

    val medResearch = MutableLiveData<MedResearchItem?>(null)
    val medResearchWrapper = MediatorLiveData<MedResearchItemWrapper>()

    init {
        // These captured locals hold the latest value from each source, because each callback only
        // receives its own source's value.
        var medResearchDescription = ""
        var item: MedResearchItem? = null
        medResearchWrapper.addSource(description) {
            medResearchDescription = it
            updateWrapper(item, medResearchWrapper, medResearchDescription)
        }
        medResearchWrapper.addSource(medResearch) {
            item = it
            updateWrapper(item, medResearchWrapper, medResearchDescription)
        }
    }

    private fun updateWrapper(
        item: MedResearchItem?,
        medResearchWrapper: MediatorLiveData<MedResearchItemWrapper>,
        description: String
    ) {
        // With no item yet, the wrapper keeps its previous value, or stays unset.
        item ?: return
        medResearchWrapper.value = MedResearchItemWrapper(item, description)
    }

}
