/*
 * Singleton callback accepting an ItemVisit; invoke discards it and does nothing.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.visits.ItemVisit

internal object HomeScreenPreviewLambda21 :
    Function1<ItemVisit, Unit> {
    override fun invoke(it: ItemVisit) {}
}
