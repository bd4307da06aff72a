/*
 * Holds one record that links a patient to a disease, with its timestamps and the embedded
 * Disease, and lets it pass through an Android Parcel. Gson fills the fields from the annotated
 * JSON keys. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package mobi.renvelin.android.model.entities.visits

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.entities.Disease

data class PatientDisease(

        @SerializedName("id") val id: Int,
        @SerializedName("patient_id") val patientId: Int,
        @SerializedName("disease_id") val diseaseId: Int,
        @SerializedName("author_id") val authorId: Int,
        @SerializedName("created_at") val createdAt: Int,
        @SerializedName("updated_at") val updatedAt: Int?,
        @SerializedName("deleted_at") val deletedAt: Int?,
        @SerializedName("disease") val disease: Disease

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable Int has a flag in
     * front of it, and the flag read first decides whether a value follows.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            Disease.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(id)
        parcel.writeInt(patientId)
        parcel.writeInt(diseaseId)
        parcel.writeInt(authorId)
        parcel.writeInt(createdAt)

        // A flag of 0 means null, with no value after it; for updatedAt = 5 the parcel gets 1 and
        // then 5.
        if(updatedAt == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(updatedAt)
        }

        if(deletedAt == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(deletedAt)
        }

        // Disease is written last, so Disease.CREATOR in the constructor begins reading at this
        // point.
        disease.writeToParcel(parcel, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientDisease> {

        override fun createFromParcel(parcel: Parcel): PatientDisease  = PatientDisease(parcel)

        override fun newArray(size: Int): Array<PatientDisease?> {
            return arrayOfNulls(size)
        }

    }

}
