/*
 * Binds a debounced click block to a view, or removes the listener when the block is null.
 */
package mobi.renvelin.android.ui.base

import android.view.View

object SingleClickHelper {

    @JvmStatic
    fun onClick(view: View, clickBlock: (() -> Unit)?) {
        if (clickBlock == null) view.setOnClickListener(null)
        else view.setOnSingleClickListener { clickBlock.invoke() }
    }

}
