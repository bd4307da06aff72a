/*
 * Keeps the add-prescription form state, bound to the layout through data binding. The start date
 * defaults to the moment the view model is created, and the duration stays text until it is parsed
 * at save.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import mobi.renvelin.android.model.entities.Medicine
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class AddPrescriptionViewModel: BaseViewModel() {
    var initialized: Boolean = false

    val title = MutableLiveData("")
    val schedule = MutableLiveData("")
    val selectedMedicine = MutableLiveData<Medicine>(null)
    val startDate = MutableLiveData<Calendar>(Calendar.getInstance())
    val medicineTakeDuration = MutableLiveData<String?>(null)
}
