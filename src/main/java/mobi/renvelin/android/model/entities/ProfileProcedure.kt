/*
 * Links a profile to a procedure by id and may also carry the nested Procedure object; it is
 * mapped from JSON through the Gson names and moved across Android components as a Parcelable. All
 * four fields are optional, and each is parcelled behind a 0/1 presence flag that createFromParcel
 * reads in the order writeToParcel wrote it.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileProcedure(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("profile_id")
        val profileId: Int? = null,
        @SerializedName("procedure_id")
        val procedureId: Int? = null,
        @SerializedName("procedure")
        val procedure: Procedure? = null,
): Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }

                if (profileId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(profileId)
                }

                if (procedureId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(procedureId)
                }

                // The nested procedure is written inline through its own writeToParcel rather than
                // writeParcelable, so no class name is stored, and reading must go straight
                // through Procedure.CREATOR.
                if (procedure == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        procedure.writeToParcel(parcel, flags)
                }
        }

        companion object CREATOR : Parcelable.Creator<ProfileProcedure> {
                override fun createFromParcel(parcel: Parcel): ProfileProcedure {
                        // A flag of 0 gives null without reading further; any other flag is
                        // followed by the payload, so 1, 12 gives procedureId 12.
                        return ProfileProcedure(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else Procedure.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<ProfileProcedure?> {
                        return arrayOfNulls(size)
                }
        }
}
