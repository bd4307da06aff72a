/*
 * Binds one case to onCaseClick, so a no-argument click calls the callback with that case.
 */
package mobi.renvelin.android.ui.nuevo.materials

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase

internal class CaseItemClick(
    private val onCaseClick: (NewsClinicalInterfase) -> Unit,
    private val newItem: NewsClinicalInterfase
) : () -> Unit {
    override fun invoke() { onCaseClick(newItem) }
}
