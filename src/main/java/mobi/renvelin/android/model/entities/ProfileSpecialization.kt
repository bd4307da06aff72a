/*
 * Links a profile to one specialization, keeping both the specialization id and the nested
 * Specialization object. The fields are flattened into a Parcel in a fixed order, and the Parcel
 * constructor reads them back in that order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileSpecialization (
        @SerializedName("id") val id: Int,
        @SerializedName("profile_id") val profileId: Int,
        @SerializedName("specialization_id") val specializationId: Int,
        @SerializedName("specialization") val specialization: Specialization
): Parcelable {
    /**
     * Reads the three ints and then the nested object in the order writeToParcel writes them; the
     * !! throws if the specialization read back is null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable<Specialization>(ProfileSpecialization::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(profileId)
        parcel.writeInt(specializationId)
        // writeParcelable also records the class name, which is why reading needs a class loader.
        parcel.writeParcelable(specialization, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileSpecialization> {
            override fun createFromParcel(parcel: Parcel): ProfileSpecialization {
                return ProfileSpecialization(parcel)
            }

            override fun newArray(size: Int): Array<ProfileSpecialization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
