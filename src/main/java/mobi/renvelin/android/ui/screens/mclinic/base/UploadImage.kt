/*
 * Holds an image path and a flag for remote images, made Parcelable so it can pass through bundles
 * and intents.
 */
package mobi.renvelin.android.ui.screens.mclinic.base

import android.os.Parcel
import android.os.Parcelable

data class UploadImage(
    val path: String,
    var remote: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UploadImage> {
        override fun createFromParcel(parcel: Parcel): UploadImage {
            // Fields are read in the same order writeToParcel writes them: path first, then remote
            // as an int.
            return UploadImage(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UploadImage?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(if (remote) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
