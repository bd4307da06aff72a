/*
 * Turns a list index into a key by applying key to items[index].
 */
package mobi.renvelin.android.ui.nuevo.point_shop

class CartScreenItemKey(
    private val key: Function1<Any, Any>,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
