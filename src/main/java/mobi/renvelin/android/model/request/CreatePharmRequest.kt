/*
 * JSON body for creating pharmacy advice: a description, the chosen drugs and the medical
 * institution.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel

import com.google.gson.annotations.SerializedName

/**
 * The template field falls back to 0 when the caller omits it.
 */
data class CreatePharmRequest(
        @SerializedName("description")
        val description: String,
        @SerializedName("pharm_advice_drug_id")
        val drugs: List<PharmDrug>,
        @SerializedName("medical_institution_id")
        val medicalInstitutionId: Int,
        @SerializedName("template")
        val template: Int = 0

): BaseRequestModel()
