/*
 * JSON body for editing a document: its page images, status ID and type ID, each sent under its
 * annotated key.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class EditDocumentsRequest(

        @SerializedName("document_image")
        val document_image: List<Image>,
        @SerializedName("document_status_id")
        val document_status_id: Int,
        @SerializedName("document_type_id")
        val document_type_id: Int
): BaseRequestModel()
{
    /**
     * One page image, holding the stored file path and the ID of the document example page it
     * belongs to.
     */
    data class Image(
            @SerializedName("file_path")
            val file_path: String,
            @SerializedName("document_example_page_id")
            val document_example_page_id: Int
    )
}
