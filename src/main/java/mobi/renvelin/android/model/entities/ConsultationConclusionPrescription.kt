/*
 * Carries one prescription line of a consultation conclusion (date range, text, optional medicine
 * and title), mapped from JSON by Gson and passed as a Parcelable. Strings are written directly
 * because writeString and readString carry null themselves. Nullable Ints and the nested Medicine
 * get a 0 or 1 presence flag, and the parcel constructor mirrors writeToParcel field for field.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsultationConclusionPrescription(
    @SerializedName("date_from") val dateFrom: String?,
    @SerializedName("date_to") val dateTo: String?,
    val description: String?,
    @SerializedName("medicine_id") val medicineId: Int? = null,
    val medicine: Medicine? = null,
    val id: Int? = null,
    val title: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Medicine.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        parcel.writeString(description)
        if (medicineId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(medicineId)
        }

        // The nested Medicine is written inline after its flag, so Medicine's own read and write
        // order becomes part of this record's layout.
        if (medicine == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            medicine.writeToParcel(parcel, flags)
        }
        // id is written after medicine, and the parcel constructor reads it at that same position.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsultationConclusionPrescription> {
        override fun createFromParcel(parcel: Parcel): ConsultationConclusionPrescription {
            return ConsultationConclusionPrescription(parcel)
        }

        override fun newArray(size: Int): Array<ConsultationConclusionPrescription?> {
            return arrayOfNulls(size)
        }
    }
}
