/*
 * Holds a document's status as an id and an alias from JSON, made Parcelable by writing the id,
 * then the alias, and reading them back in that order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentStatus(
    @SerializedName("id") val id: Int,
    @SerializedName("alias") val alias: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(alias)
    }

    class Creator : Parcelable.Creator<DocumentStatus> {
        override fun createFromParcel(parcel: Parcel): DocumentStatus {
            return DocumentStatus(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentStatus> = Creator()

        /**
         * These are plain Int constants; the constructor does not check id against them, so any
         * value from JSON is kept.
         */
        const val NEW = 1
        const val REVIEW = 2
        const val REMARKS = 3
        const val ACCEPTED = 4
    }
}
