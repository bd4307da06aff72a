/*
 * Links a profile to a disease by ids and can also embed the Disease itself, writing every field
 * behind a presence flag. createFromParcel reads flags and values in the same order writeToParcel
 * writes them, and Disease's own parcel code handles the nested object.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileDisease(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("profile_id")
        val profileId: Int? = null,
        @SerializedName("disease_id")
        val diseaseId: Int? = null,
        @SerializedName("disease")
        val disease: Disease? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProfileDisease> {
        override fun createFromParcel(parcel: Parcel): ProfileDisease {
            // Kotlin evaluates these arguments left to right, so the reads happen in field order;
            // for example the ints 1,5,0,1,9,0 give id 5, no profileId, diseaseId 9 and no
            // disease.
            return ProfileDisease(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Disease.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProfileDisease?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each value is preceded by 1, a missing one is written as a single 0
        parcel.writeInt(if (id == null) 0 else { parcel.writeInt(1); id })
        parcel.writeInt(if (profileId == null) 0 else { parcel.writeInt(1); profileId })
        parcel.writeInt(if (diseaseId == null) 0 else { parcel.writeInt(1); diseaseId })
        if (disease == null) {
            parcel.writeInt(0)
        } else {
            // The nested disease's fields follow its 1 flag directly.
            parcel.writeInt(1)
            disease.writeToParcel(parcel, flags)
        }
    }
}
