/*
 * Turns a key function over visits into an index-based key lookup for lazy lists.
 */
package mobi.renvelin.android.ui.screens.calendar

import mobi.renvelin.android.model.entities.visits.ItemVisit

internal class IncomingVisitsItemKey(
    private val key: Function1<ItemVisit?, Any>,
    private val items: List<ItemVisit>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
