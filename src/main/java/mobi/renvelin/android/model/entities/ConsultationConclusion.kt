/*
 * Holds one consultation conclusion as read by Gson from the JSON keys in its annotations, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay exact mirrors. Each nullable number and the profile is
 * written as a 0/1 presence flag, followed by the value only when present. Strings are written as
 * they are, and each list is written as a count followed by its elements. Adding, removing or
 * reordering a field in one method but not the other shifts every later read.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.response.ProfileResponse

/**
 * The lists default to empty so that writeToParcel can write their size and elements without a
 * null branch.
 */
data class ConsultationConclusion(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("patient_id")
    val patient_id: Int? = null,

    @SerializedName("profile_id")
    val profile_id: Int? = null,

    @SerializedName("visit_id")
    val visit_id: Int? = null,
    @SerializedName("patient_complaints")
    val patient_complaints: String? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null,

    @SerializedName("medical_report")
    val medical_report: String? = null,

    @SerializedName("profile")
    val profile: ProfileResponse.Profile? = null,

    @SerializedName("consultationConclusionIcods")
    val consultationConclusionIcods: List<ConsultationConclusionIcodItem> = emptyList(),

    @SerializedName("consultationConclusionPrescriptions")
    val consultationConclusionPrescriptions: List<ConsultationConclusionPrescription> = emptyList(),

    @SerializedName("consultationConclusionMedicalResearches")
    val consultationConclusionMedicalResearches: List<ConsultationConclusionMedicalResearch> = emptyList(),

    @SerializedName("consultationConclusionImages")
    val consultationConclusionImages: List<ConsultationConclusionImage> = emptyList()
) : Parcelable {

    override fun describeContents() = 0
    
    override fun writeToParcel(p: Parcel, flags: Int) {
        // For example, id = 42 writes 1 then 42, while a null id writes a single 0 with no value
        // slot after it.
        if (id == null) p.writeInt(0)
        else {
            p.writeInt(1)
            p.writeInt(id)
        }

        if (patient_id == null) p.writeInt(0)
        else {
            p.writeInt(1)
            p.writeInt(patient_id)
        }
        if (profile_id == null) p.writeInt(0)
        else {
            p.writeInt(1)
            p.writeInt(profile_id)
        }

        if (visit_id == null) p.writeInt(0)
        else {
            p.writeInt(1)
            p.writeInt(visit_id)
        }

        // Parcel.writeString stores null itself, and readString gives it back, so strings need no
        // presence flag.
        p.writeString(patient_complaints)

        if (createdAt == null) p.writeInt(0)
        else {
            p.writeInt(1)
            p.writeLong(createdAt)
        }

        p.writeString(medical_report)

        if (profile == null) p.writeInt(0)
        else {
            p.writeInt(1)
            // The profile is written inline into the same parcel, so
            // ProfileResponse.Profile.CREATOR must read back exactly what this call wrote.
            profile.writeToParcel(p, flags)
        }

        // For example, two ICD items write 2 and then two item records back to back, and reading
        // calls the item creator twice.
        p.writeInt(consultationConclusionIcods.size)
        consultationConclusionIcods.forEach { it.writeToParcel(p, flags) }

        p.writeInt(consultationConclusionPrescriptions.size)
        consultationConclusionPrescriptions.forEach { it.writeToParcel(p, flags) }

        p.writeInt(consultationConclusionMedicalResearches.size)
        consultationConclusionMedicalResearches.forEach { it.writeToParcel(p, flags) }

        p.writeInt(consultationConclusionImages.size)
        consultationConclusionImages.forEach { it.writeToParcel(p, flags) }
    }
    
    companion object CREATOR : Parcelable.Creator<ConsultationConclusion> {
        /**
         * Arguments are passed by position in declaration order, and each condition reads the flag
         * before the value it guards.
         */
        override fun createFromParcel(p: Parcel): ConsultationConclusion = ConsultationConclusion(
            if (p.readInt() == 0) null else p.readInt(),
            if (p.readInt() == 0) null else p.readInt(),
            if (p.readInt() == 0) null else p.readInt(),
            if (p.readInt() == 0) null else p.readInt(),
            p.readString(),
            if (p.readInt() == 0) null else p.readLong(),
            p.readString(),
            if (p.readInt() == 0) null else ProfileResponse.Profile.CREATOR.createFromParcel(p),
            (0 until p.readInt()).map { ConsultationConclusionIcodItem.CREATOR.createFromParcel(p) },
            (0 until p.readInt()).map { ConsultationConclusionPrescription.CREATOR.createFromParcel(p) },
            (0 until p.readInt()).map { ConsultationConclusionMedicalResearch.CREATOR.createFromParcel(p) },
            (0 until p.readInt()).map { ConsultationConclusionImage.CREATOR.createFromParcel(p) }
        )
        
        /**
         * Parcelable.Creator requires this method so the platform can build typed arrays of this
         * class.
         */
        override fun newArray(size: Int) = arrayOfNulls<ConsultationConclusion>(size)
    }
}
