/*
 * An image callback that ignores both the image, possibly null, and the page index.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel

private object PreviewImageAction : (ClinicalImgModel?, Int) -> Unit {
    override fun invoke(model: ClinicalImgModel?, page: Int) = Unit
}
