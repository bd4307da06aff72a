/*
 * Takes a Test and returns at once, reading and writing no state.
 */
package mobi.renvelin.android.ui.nuevo.materials

import mobi.renvelin.android.model.entities.materials.Test

internal object MaterialTabsScreenPreviewTestClick : (Test) -> Unit {
    override fun invoke(it: Test) {
        //NO-OP
    }

}
