/*
 * Pairs a phone number with a specialization id; phone keeps its property name as the JSON key.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

data class InviteDoctorLinkRequest(val phone: String,
                                   @SerializedName("specialization_id") val specializationId: Int)
