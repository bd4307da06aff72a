/*
 * Carries the fields for creating an educational institution record, with JSON key names for Gson
 * and a hand-written Parcelable form so it can travel through a Parcel. writeToParcel and
 * createFromParcel handle the fields in one fixed order: profile id, type id, description,
 * graduation year, image list, document status. Each nullable Int is written as a 0/1 presence
 * flag, followed by the value only when it is present, which keeps reads and writes in step.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an empty constructor call gives null ids, an empty image list and
 * a documentStatusId of 1.
 */
data class CreateEducationalInstitutionRequest(
    @SerializedName("profile_id")
    val profileId: Int? = null,
    @SerializedName("educational_institution_type_id")
    val educationalInstitutionTypeId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("graduation_year")
    val graduationYear: Int? = null,
    @SerializedName("educational_institution_image")
    val educationalInstitutionImages: List<EducationalInstitutionImage> = listOf(),
    @SerializedName("document_status_id")
    val documentStatusId: Int = 1,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateEducationalInstitutionRequest> {
            override fun createFromParcel(parcel: Parcel): CreateEducationalInstitutionRequest {
                val profileId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val educationalInstitutionTypeId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val description = parcel.readString()
                val graduationYear = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                // This count decides how many image records follow, and it also sizes the
                // ArrayList; a count of 0 runs repeat zero times and gives an empty list.
                val educationalInstitutionImagesSize: Int = parcel.readInt()
                val educationalInstitutionImages = ArrayList<EducationalInstitutionImage>(educationalInstitutionImagesSize).apply {
                    repeat(educationalInstitutionImagesSize) {
                        this.add(EducationalInstitutionImage.CREATOR.createFromParcel(parcel))
                    }
                }
                val documentStatusId = parcel.readInt()
                return CreateEducationalInstitutionRequest(
                    profileId,
                    educationalInstitutionTypeId,
                    description,
                    graduationYear,
                    educationalInstitutionImages,
                    documentStatusId,
                )
            }

            override fun newArray(size: Int): Array<CreateEducationalInstitutionRequest?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (profileId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(profileId)
            }
            if (educationalInstitutionTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(educationalInstitutionTypeId)
            }
            writeString(description)
            if (graduationYear == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(graduationYear)
            }
            // The size goes before the items so the reader knows how many
            // EducationalInstitutionImage records to decode, e.g. two images are written as 2
            // followed by two image records.
            writeInt(educationalInstitutionImages.size)
            educationalInstitutionImages.forEach { it.writeToParcel(parcel, flags) }
            writeInt(documentStatusId)
        }
    }
}
