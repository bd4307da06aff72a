/*
 * Describes a doctor category with an id, a required alias and per-language translations, mapped
 * to JSON keys for Gson. It is written to a Parcel as the id, the alias, the translation count,
 * and then each DoctorCategoryTranslation record.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class DoctorCategory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("translations")
    override val translations: List<DoctorCategoryTranslation> = listOf(),
) : Parcelable, TranslatableEntity<DoctorCategoryTranslation> {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoctorCategory> {
            override fun createFromParcel(parcel: Parcel): DoctorCategory {
                val id = parcel.readInt()
                // The alias property is non-null, so writeToParcel always stores a real string
                // here and the !! holds for parcels that this class wrote.
                val alias = parcel.readString()!!
                val translationSize = parcel.readInt()
                val translations = ArrayList<DoctorCategoryTranslation>(translationSize).apply {
                    repeat(translationSize) {
                        add(DoctorCategoryTranslation.CREATOR.createFromParcel(parcel))
                    }
                }
                return DoctorCategory(id, alias, translations)
            }

            override fun newArray(size: Int): Array<DoctorCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(alias)
            writeInt(translations.size)
            translations.forEach {
                // Inside with(parcel), this is the same Parcel, so each translation appends its
                // record right after the count.
                it.writeToParcel(this, flags)
            }
        }
    }
}
