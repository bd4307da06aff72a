/*
 * Builds a key by prefixing the widget id with "widget_", so equal ids give equal keys.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.widget.InfoWidgetItem

internal object WidgetKey : (InfoWidgetItem) -> Any {
    override fun invoke(p1: InfoWidgetItem): Any = "widget_${p1.id}"
}
