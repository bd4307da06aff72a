/*
 * Binds one DrugItem to the drug callback as a no-argument action that passes it on.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import mobi.renvelin.android.model.entities.medicalCase.DrugItem

private class DrugClickAction(
    private val onDrugClick: (DrugItem?) -> Unit,
    private val item: DrugItem
) : () -> Unit {
    override fun invoke() {
        onDrugClick(item)
    }
}
