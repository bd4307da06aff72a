/*
 * Turns the disease callback into a no-argument action that always sends null.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod

private class ClearDiseaseAction(private val onDiseaseClick: (ClinicalCaseIcod?) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onDiseaseClick(null)
    }
}
