/*
 * Wraps an image list and page index into a no-argument add-image callback.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel

private class AddImageAction(
    private val onImageAddClick: (model: ClinicalImgModel?, page: Int) -> Unit,
    private val images: List<ClinicalImgModel>,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        // A page past the end, like page 2 of two images, sends null instead of throwing.
        onImageAddClick(images.getOrNull(page), page)
    }

}
