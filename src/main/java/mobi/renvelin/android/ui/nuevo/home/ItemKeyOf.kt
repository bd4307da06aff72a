/*
 * Maps an index to the key function's result for the item at that index.
 */
package mobi.renvelin.android.ui.nuevo.home

class ItemKeyOf(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(p1: Int) = key(items[p1])
}
