package mobi.renvelin.android.ui.nuevo.materials

/** Ключ элемента lazy-списка по его индексу. */
class LoadingBlockItemKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Keys follow the item, not its position; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
