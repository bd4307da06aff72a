/*
 * Holds one clinical case of a news item, filled by Gson from the JSON keys in the annotations and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel work as a
 * pair: the reader must take values in exactly the order and form the writer puts them, or every
 * later field is misread. After description, each nullable field is preceded by an int flag, 0 for
 * null and 1 for present. Each list also writes its size before its elements. Drugs, images and
 * the status are written through their own writeToParcel and read back with their CREATOR, while
 * icods go through writeParcelable and readParcelable.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod
import mobi.renvelin.android.model.entities.news.ClinicalCaseImage

data class NewsClinicalCase(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("updated_at") val updatedAt: Int? = null,
    @SerializedName("deleted_at") val deletedAt: Int? = null,
    @SerializedName("newsClinicalCaseDrugs") val newsClinicalCaseDrugs: List<NewsClinicalCaseDrug>? = null,
    @SerializedName("newsClinicalCaseIcods") val newsClinicalCaseIcods: List<ClinicalCaseIcod>? = null,
    @SerializedName("newsClinicalCaseImages") val newsClinicalCaseImages: List<ClinicalCaseImage>? = null,
    @SerializedName("newsClinicalCaseStatus") val newsClinicalCaseStatus: NewsClinicalCaseStatus? = null
) : Parcelable {
    /**
     * Android's Parcel looks up the static CREATOR field when it rebuilds the object, and this
     * companion supplies it.
     */
    companion object CREATOR : Parcelable.Creator<NewsClinicalCase> {
        /**
         * readParcelable returns a nullable value, so the icod list is built with nullable
         * elements and then cast to a list type, which is the unchecked cast suppressed here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NewsClinicalCase {
            return NewsClinicalCase(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else mutableListOf<NewsClinicalCaseDrug>().apply {
                    for (i in 0 until parcel.readInt())
                        add(NewsClinicalCaseDrug.CREATOR.createFromParcel(parcel))
                },
                if (parcel.readInt() == 0) null else mutableListOf<ClinicalCaseIcod?>().apply {
                    for (i in 0 until parcel.readInt())
                        // Each icod is read with the class name that writeParcelable stored, and
                        // that name is resolved through this class's loader.
                        add(parcel.readParcelable(NewsClinicalCase::class.java.classLoader))
                } as List<ClinicalCaseIcod>,
                if (parcel.readInt() == 0) null else mutableListOf<ClinicalCaseImage>().apply {
                    for (i in 0 until parcel.readInt())
                        add(ClinicalCaseImage.CREATOR.createFromParcel(parcel))
                },
                if (parcel.readInt() != 0) NewsClinicalCaseStatus.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<NewsClinicalCase?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them, so adding or reordering a
     * field needs the same change in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        if (createdAt == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        if (updatedAt == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(updatedAt)
        }
        if (deletedAt == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(deletedAt)
        }
        if (newsClinicalCaseDrugs == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(newsClinicalCaseDrugs.size)
            newsClinicalCaseDrugs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (newsClinicalCaseIcods == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(newsClinicalCaseIcods.size)
            newsClinicalCaseIcods.forEach {
                // writeParcelable stores the element's class name before its data, unlike the drug
                // and image loops, so the reading side must use readParcelable here.
                parcel.writeParcelable(it, flags)
            }
        }
        if (newsClinicalCaseImages == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(newsClinicalCaseImages.size)
            newsClinicalCaseImages.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (newsClinicalCaseStatus == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            newsClinicalCaseStatus.writeToParcel(parcel, flags)
        }

    }

}
