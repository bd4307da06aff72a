/*
 * Carries an image reference and its comment under an id, parcelled in the order id, image,
 * comment; the secondary constructor reads them back in that same order.
 */
package mobi.renvelin.android.model.entities.news

import android.os.Parcel
import android.os.Parcelable

data class ClinicalCaseImage(val id:Int,
                             val image:String,
                             val comment:String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(comment)
    }
    companion object CREATOR : Parcelable.Creator<ClinicalCaseImage> {
        override fun createFromParcel(parcel: Parcel): ClinicalCaseImage {
            return ClinicalCaseImage(parcel)
        }

        override fun newArray(size: Int): Array<ClinicalCaseImage?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Because image and comment are non-nullable, the assertions throw if either string was
     * written as null.
     */
    constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )
}
