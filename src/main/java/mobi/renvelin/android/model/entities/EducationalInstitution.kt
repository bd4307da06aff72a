/*
 * Holds one education record for a profile, mapped from JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order. Each nullable Int goes out as a 1 flag plus its
 * value, or as a lone 0. Lists go out as a count followed by each element, and nested types write
 * and read their own fields.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EducationalInstitution(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("profile_id") val profileId: Int? = null,
    @SerializedName("educational_institution_type_id") val educationalInstitutionTypeId: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("graduation_year") val graduationYear: Int? = null,
    @SerializedName("educationalInstitutionImages") val educationalInstitutionImages: List<EducationalInstitutionImage> = emptyList(),

    @SerializedName("document_status_id") val documentStatusId: Int = 1,
    @SerializedName("educationalInstitutionType") val educationalInstitutionType: EducationalInstitutionType? = null,
    var fakeId: Int? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each read consumes the parcel in the order
     * writeToParcel wrote it. A flag of 0 yields null without reading a value: the ints 1, 42 give
     * 42, while a single 0 gives null and leaves the next int for the next field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        mutableListOf<EducationalInstitutionImage>().apply {
            // The element count is read first, so a count of 0 leaves the list empty.
            repeat(parcel.readInt()) { add(EducationalInstitutionImage.createFromParcel(parcel)) }
        },
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { EducationalInstitutionType.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        profileId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        educationalInstitutionTypeId?.let { parcel.writeInt(1); parcel.writeInt(it) }
            ?: parcel.writeInt(0)
        parcel.writeString(description)
        graduationYear?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeInt(educationalInstitutionImages.size)
        educationalInstitutionImages.forEach { it.writeToParcel(parcel, flags) }
        // This field is non-null, so it is written without a flag and the constructor reads it
        // back with a single readInt.
        parcel.writeInt(documentStatusId)
        // The nested type writes its own fields right after the 1 flag, and the constructor
        // matches this by calling EducationalInstitutionType.createFromParcel.
        educationalInstitutionType?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        fakeId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EducationalInstitution> {
        override fun createFromParcel(parcel: Parcel): EducationalInstitution = EducationalInstitution(parcel)
        override fun newArray(size: Int): Array<EducationalInstitution?> = arrayOfNulls(size)
    }
}
