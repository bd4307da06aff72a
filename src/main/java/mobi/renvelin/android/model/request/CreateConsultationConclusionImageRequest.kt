/*
 * Request that attaches a conclusion image by file path and image type id, sent as file_path and
 * consultation_conclusion_image_type_id.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

data class CreateConsultationConclusionImageRequest(
    @SerializedName("file_path")
    val path: String,
    @SerializedName("consultation_conclusion_image_type_id")
    val imageTypeId: Int
)
