/*
 * Uploads a user's document of a given type and status as a list of image entries, each tying a
 * stored file path to one example page.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class SendDocumentsRequest(
        @SerializedName("user_id") val user_id: Int,
        @SerializedName("document_status_id") val document_status_id: Int,
        @SerializedName("document_type_id") val document_type_id: Int,
        @SerializedName("document_image") val document_image: List<Image>)
    : BaseRequestModel() {

    /**
     * One page of the document, matched to the example page it fills.
     */
    data class Image(
            @SerializedName("file_path") val file_path: String,
            @SerializedName("document_example_page_id") val document_example_page_id: Int)
}
