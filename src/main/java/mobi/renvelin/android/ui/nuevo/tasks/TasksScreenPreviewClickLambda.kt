/*
 * Callback that takes a material item, ignores it and does nothing.
 */
package mobi.renvelin.android.ui.nuevo.tasks

import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract

internal object TasksScreenPreviewClickLambda : (MaterialItemContract) -> Unit {
    override fun invoke(task: MaterialItemContract) {}
}
