/*
 * Request body naming one disease by icod_id; unlike the checkout requests, it is not a
 * BaseRequestModel.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

data class CreateConsultationConclusionDiseaseRequest(
    @SerializedName("icod_id")
    val icodId: Int
)
