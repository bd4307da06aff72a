/*
 * Prescription entry for a consultation conclusion, sent under medicine_id, description,
 * date_from, date_to and title.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, but only medicine_id defaults to null, so callers must pass the other
 * four explicitly, even when they are null.
 */
data class CreateConsultationConclusionPrescriptionRequest(
    @SerializedName("medicine_id")
    val medicine_id: Int? = null,
    @SerializedName("description")
    val description: String?,
    @SerializedName("date_from")
    val dateFrom: String?,
    @SerializedName("date_to")
    val dateTo: String?,
    @SerializedName("title")
    val title: String?,
)
