/*
 * Singleton callback accepting a MaterialItemContract; invoke ignores it and does nothing else.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract

internal object HomeScreenPreviewLambda11 :
    Function1<MaterialItemContract, Unit> {
    override fun invoke(it: MaterialItemContract) {}
}
