/*
 * Holds the fields of an educational-institution update, which Gson annotations map to JSON keys,
 * and flattens them into an Android Parcel so the object can pass between components.
 * writeToParcel and Creator.createFromParcel are a matched pair: the reader takes values in
 * exactly the order the writer emits them. Any added, removed or reordered field must therefore
 * change both sides together.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateEducationalInstitutionRequest(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("profile_id")
    val profileId: Int? = null,
    @SerializedName("educational_institution_type_id")
    val educationalInstitutionTypeId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("graduation_year")
    val graduationYear: Int? = null,
    @SerializedName("educational_institution_image")
    val educationalInstitutionImages: List<EducationalInstitutionImage> = emptyList(),
    @SerializedName("document_status_id")
    val documentStatusId: Int = 1
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order is three flagged ints, then description, then the flagged year, then the image
     * count and images, then the status; for id = 5 this emits 1 then 5, and for a null id it
     * emits just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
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
        if (educationalInstitutionTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(educationalInstitutionTypeId)
        }
        // There is no flag here because Parcel.writeString records a null string itself, and
        // readString gives it back as null.
        parcel.writeString(description)
        if (graduationYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(graduationYear)
        }
        // The count comes first so the reader knows how many image entries to consume; an empty
        // list writes only 0.
        parcel.writeInt(educationalInstitutionImages.size)
        educationalInstitutionImages.forEach { it.writeToParcel(parcel, flags) }
        // This field is non-null with a default of 1, so it is written bare, without a presence
        // flag.
        parcel.writeInt(documentStatusId)
    }

    class Creator : Parcelable.Creator<UpdateEducationalInstitutionRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateEducationalInstitutionRequest =
            UpdateEducationalInstitutionRequest(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                mutableListOf<EducationalInstitutionImage>().apply {
                    // Reads the count written before the images and rebuilds that many entries
                    // through the image type's own creator; a count of 0 leaves the list empty.
                    repeat(parcel.readInt()) {
                        add(EducationalInstitutionImage.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<UpdateEducationalInstitutionRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateEducationalInstitutionRequest> = Creator()
    }
}
