/*
 * Sorts items by what the selector returns, with nulls first.
 */
package mobi.renvelin.android.ui.screens.mclinic

class ListsEqual2SelectorComparator2<T>(private val selector: (T) -> Any?) : Comparator<T> {
    /**
     * A selector value that is not Comparable fails the cast.
     */
    override fun compare(a: T, b: T): Int = compareValues(selector(a) as Comparable<*>?, selector(b) as Comparable<*>?)
}
