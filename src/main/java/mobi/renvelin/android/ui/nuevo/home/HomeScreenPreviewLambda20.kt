/*
 * Singleton callback accepting an InfoWidgetItem; invoke ignores the argument and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.widget.InfoWidgetItem

internal object HomeScreenPreviewLambda20 :
    Function1<InfoWidgetItem, Unit> {
    override fun invoke(it: InfoWidgetItem) {}
}
