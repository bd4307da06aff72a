/*
 * Holds one age group with its per-language translations, parsed by Gson from the SerializedName
 * keys and carried between components by a hand-written Parcel format.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

/**
 * A patients' age group a doctor consults. Parcel layout: id, translation count, translations.
 */
data class AgeGroup(
    @SerializedName("id")
    val id: Int,
    @SerializedName("translations")
    override val translations: List<AgeGroupTranslation> = listOf(),
) : Parcelable, TranslatableEntity<AgeGroupTranslation> {

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by name when unparceling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgeGroup> {
            override fun createFromParcel(parcel: Parcel): AgeGroup {
                val id = parcel.readInt()
                // Reads the count first, then builds that many translations, each reading its own
                // fields from the same parcel. The order must mirror writeToParcel. A count of 0
                // gives an empty list.
                val translations = List(parcel.readInt()) { AgeGroupTranslation(parcel) }
                return AgeGroup(id, translations)
            }

            override fun newArray(size: Int): Array<AgeGroup?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The size goes before the items so createFromParcel knows how many translations to read.
        parcel.writeInt(translations.size)
        translations.forEach { it.writeToParcel(parcel, flags) }
    }
}
