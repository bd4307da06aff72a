/*
 * Describes one kind of user agreement by a numeric type id, a user field name and a predicate
 * telling whether a given User has accepted it, and lets that option travel through a Parcel.
 */
package mobi.renvelin.android.ui.screens.agreement.data

import android.os.Parcel
import android.os.Parcelable
import mobi.renvelin.android.model.entities.User
import java.io.Serializable

data class AgreementOption(
        val typeId: Int,
        val userField: String,
        val userFieldAccessor: (User) -> Boolean
) : Parcelable {
    companion object {
        @JvmStatic
        val TYPE_GENERAL = 1

        @JvmStatic
        val TYPE_PERSONAL_DATA = 6

        @JvmField
        val CREATOR: Parcelable.Creator<AgreementOption> = object : Parcelable.Creator<AgreementOption> {
            override fun createFromParcel(source: Parcel) = AgreementOption(source)
            override fun newArray(size: Int) = arrayOfNulls<AgreementOption>(size)
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (int, string, then the
     * predicate as a Serializable) and casts the predicate back to the function type unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as (User) -> Boolean
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(typeId)
        writeString(userField)
        writeSerializable(userFieldAccessor as Serializable)
    }

}
