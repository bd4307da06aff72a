/*
 * Carries editable doctor profile fields for an update request.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any may be left unset; the practice start is a plain String whose
 * format nothing here checks.
 */
data class UpdateProfileRequest(@SerializedName("beginning_of_medical_practice") val beginningOfMedicalPractice: String?,
                                @SerializedName("doctor_category_id") val doctor_category_id: Int?,
                                @SerializedName("science_degree_id") val science_degree_id: Int?,
                                @SerializedName("description") val description: String?,
                                @SerializedName("age_group_id") val age_group_id: Int?) : BaseRequestModel()
