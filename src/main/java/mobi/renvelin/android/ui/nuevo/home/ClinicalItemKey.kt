/*
 * Builds a lazy-list key from a clinical item's id; for example, id 42 gives "case_42".
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase

internal object ClinicalItemKey : (NewsClinicalInterfase) -> String {
    override fun invoke(it: NewsClinicalInterfase) = "case_${it.id}"
}
