/*
 * A drug callback that ignores any item, null included, and does nothing.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import mobi.renvelin.android.model.entities.medicalCase.DrugItem

private object PreviewDrugAction : (DrugItem?) -> Unit {
    override fun invoke(item: DrugItem?) = Unit
}
