/*
 * Callback that accepts a MaterialItemContract, ignores it, and does nothing when invoked.
 */
package mobi.renvelin.android.ui.nuevo.tasks

import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract

private object TasksScreenPreviewNoData2 : (MaterialItemContract) -> Unit{
    override fun invoke(it: MaterialItemContract) {}
}
