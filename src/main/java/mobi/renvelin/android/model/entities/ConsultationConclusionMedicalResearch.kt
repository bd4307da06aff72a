/*
 * Carries one medical research entry linked to a consultation conclusion, filled from JSON through
 * the Gson names and passed between Android components as a Parcelable. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Each nullable field is preceded
 * by an int flag, so any change to a field has to be made on both sides.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.entities.news.MedResearchItem

data class ConsultationConclusionMedicalResearch(
    val id: Int? = null,
    @SerializedName("consultation_conclusion_id") val consultationConclusionId: Int? = null,
    @SerializedName("medical_research_id") val medicalResearchId: Int? = null,
    val description: String,
    @SerializedName("medicalResearch") val medicalResearch: MedResearchItem? = null
) : Parcelable {
    /**
     * A nullable Int takes one or two slots: id = 7 is stored as 1, 7 and null as a lone 0, so the
     * flag decides whether the next int is consumed.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else MedResearchItem.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (consultationConclusionId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(consultationConclusionId)
        }

        if (medicalResearchId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(medicalResearchId)
        }

        // description is non-null, so the reader's !! never meets a null written here.
        parcel.writeString(description)

        if (medicalResearch == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            medicalResearch.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsultationConclusionMedicalResearch> {
        override fun createFromParcel(parcel: Parcel): ConsultationConclusionMedicalResearch {
            return ConsultationConclusionMedicalResearch(parcel)
        }

        override fun newArray(size: Int): Array<ConsultationConclusionMedicalResearch?> {
            return arrayOfNulls(size)
        }
    }
}
