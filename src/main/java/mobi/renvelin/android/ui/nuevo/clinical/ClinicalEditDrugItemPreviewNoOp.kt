/*
 * A no-argument callback that does nothing, shared as a single object instance.
 */
package mobi.renvelin.android.ui.nuevo.clinical

private object ClinicalEditDrugItemPreviewNoOp : () -> Unit { override fun invoke() = Unit }
