/*
 * Describes a kind of educational institution and its translations, read from JSON by Gson and
 * passed through Parcels. It also supplies its translations to the TranslatableEntity interface.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class EducationalInstitutionType(
    @SerializedName("id") val id: Int?,
    @SerializedName("alias") val alias: String?,
    @SerializedName("required") val required: Int?,

    @SerializedName("translations") override val translations: List<EducationalInstitutionTypeTranslation> = listOf()
) : Parcelable, TranslatableEntity<EducationalInstitutionTypeTranslation> {
    /**
     * Each nullable Int is read as a flag, and only a non-zero flag is followed by the value.
     * alias needs no flag because readString returns null for a string written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        mutableListOf<EducationalInstitutionTypeTranslation>().apply {
            // The count comes first and each translation is rebuilt by its own CREATOR, so a count
            // of 0 gives an empty list.
            repeat(parcel.readInt()) { add(EducationalInstitutionTypeTranslation.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(alias)
        required?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeInt(translations.size)
        translations.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EducationalInstitutionType> {
        override fun createFromParcel(parcel: Parcel): EducationalInstitutionType = EducationalInstitutionType(parcel)
        override fun newArray(size: Int): Array<EducationalInstitutionType?> = arrayOfNulls(size)
    }
}
