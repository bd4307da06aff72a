/*
 * Binds one widget to a widget callback, giving a no-argument action that calls the callback with
 * that widget.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.widget.InfoWidgetItem

internal class WidgetClick(
    private val onWidgetClick: (InfoWidgetItem) -> Unit,
    private val widget: InfoWidgetItem
) : () -> Unit {
    override fun invoke() {
        return onWidgetClick(widget)
    }
}
