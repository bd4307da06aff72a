/*
 * Video handler that does nothing, a singleton for any (Video) -> Unit parameter.
 */
package mobi.renvelin.android.ui.nuevo.materials

import mobi.renvelin.android.model.entities.materials.Video

internal object MaterialTabsScreenPreviewVideoClick : (Video) -> Unit {
    override fun invoke(it: Video) {
        //NO-OP
    }

}
