/*
 * A disease callback that ignores its argument, null included, and does nothing.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod

private object PreviewDiseaseAction : (ClinicalCaseIcod?) -> Unit {
    override fun invoke(icod: ClinicalCaseIcod?) = Unit
}
