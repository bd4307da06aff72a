/*
 * Adapts a one-argument composable to the LazyItemScope receiver form a lazy list expects, passing
 * the item straight through.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Содержимое элемента lazy-списка. */
internal class LoadingBlockLazyContent(
    private val content: @Composable (Any?) -> Unit
) : @Composable LazyItemScope.(Any?) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, item: Any?) {
        content(item)
    }
}
