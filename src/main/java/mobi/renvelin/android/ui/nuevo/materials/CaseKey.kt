/*
 * Builds a lazy-list key by prefixing the case id with "case_", e.g. id 42 gives "case_42".
 */
package mobi.renvelin.android.ui.nuevo.materials

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase

/** Ключ клинического случая в lazy-списке. */
internal object CaseKey : (NewsClinicalInterfase) -> Any {
    override fun invoke(clinicalCase: NewsClinicalInterfase): Any = "case_" + clinicalCase.id
}
