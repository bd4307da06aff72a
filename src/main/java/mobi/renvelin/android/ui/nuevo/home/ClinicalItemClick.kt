/*
 * Wraps a clinical-case item and its callback into a no-argument click handler that forwards that
 * item when invoked.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase

internal class ClinicalItemClick(
    private val onClinicalItemClick: (NewsClinicalInterfase) -> Unit,
    private val newItem: NewsClinicalInterfase
) : () -> Unit {
    override fun invoke() {
        onClinicalItemClick(newItem)
    }
}
