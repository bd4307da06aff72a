/*
 * Installs a one-second debounced listener that runs the given block.
 */
package mobi.renvelin.android.ui.base

import android.view.View

fun View.setOnSingleClickListener(clickBlock: () -> Unit) {
    this.setOnClickListener(OnSingleClickListener(clickBlock))
}
