/*
 * Fetches an agreement by type id through the base loadData helper and posts its translation, or
 * null when the response has none, to agreement for AgreementViewFragment to observe.
 */
package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MutableLiveData
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.Agreement
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class AgreementViewViewModel : BaseViewModel() {
    val agreement = MutableLiveData<Agreement>()

    fun loadAgreement(typeId: Int) {
        loadProgress.value = true
        loadData(ApiV1.getAuthInstance().getAgreement("translations", typeId)) {
            agreement.postValue(it.itemAgreement?.agreementTranslation)
        }
    }
}
