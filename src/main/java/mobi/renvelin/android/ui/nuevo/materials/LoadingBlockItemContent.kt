/*
 * Turns an index from a lazy list into the matching element of items and renders it with content.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Содержимое элемента lazy-списка по его индексу. */
class LoadingBlockItemContent(
    private val items: List<Any?>,
    private val content: @Composable (Any?) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The scope is unused; the index must lie within items or the lookup throws.
        content(items[index])
    }
}
