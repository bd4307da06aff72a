/*
 * Turns the drug callback into a no-argument action that always sends null.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import mobi.renvelin.android.model.entities.medicalCase.DrugItem

private class ClearDrugAction(private val onDrugClick: (DrugItem?) -> Unit) : () -> Unit {
    override fun invoke() {
        onDrugClick(null)
    }
}
