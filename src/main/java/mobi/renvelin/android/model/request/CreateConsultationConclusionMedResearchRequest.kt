/*
 * Medical research entry for a conclusion: description is required, while medicalResearchId is
 * optional and defaults to null.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

data class CreateConsultationConclusionMedResearchRequest(
    @SerializedName("medical_research_id")
    val medicalResearchId: Int? = null,
    @SerializedName("description")
    val description: String
)
