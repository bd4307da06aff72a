/*
 * Turns a list index into a key by applying the key function to the item at that index.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import mobi.renvelin.android.model.entities.visits.ItemVisit

class VisitItemKey(private val key: (Any?) -> Any?, private val items: List<ItemVisit>) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = key(items[index])
}
