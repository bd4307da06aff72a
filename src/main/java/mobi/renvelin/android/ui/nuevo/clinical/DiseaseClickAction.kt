/*
 * Binds one ClinicalCaseIcod to the disease callback as a no-argument action that passes it on.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod

private class DiseaseClickAction(
    private val onDiseaseClick: (ClinicalCaseIcod?) -> Unit,
    private val icod: ClinicalCaseIcod
) : () -> Unit {
    override fun invoke() {
        onDiseaseClick(icod)
    }
}
