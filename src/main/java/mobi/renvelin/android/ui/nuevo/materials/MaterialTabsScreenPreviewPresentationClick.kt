/*
 * Presentation callback that ignores its argument, so invoking it changes nothing.
 */
package mobi.renvelin.android.ui.nuevo.materials

import mobi.renvelin.android.model.entities.materials.Presentation

internal object MaterialTabsScreenPreviewPresentationClick : (Presentation) -> Unit {
    override fun invoke(it: Presentation) {
        //NO-OP
    }

}
