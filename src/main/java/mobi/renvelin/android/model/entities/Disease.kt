/*
 * Describes a disease with an id, an alias and per-language translations, usable as a selectable
 * list item whose title comes from the chosen translation. It is parcelled by hand as id, alias,
 * then a counted list of DiseaseTranslation records.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.list_select.ListSelectable
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class Disease(
    @SerializedName("id")
    override val id: Int = 0,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("translations")
    override val translations: List<DiseaseTranslation> = listOf(),
) : BaseSelectableItem(), ListSelectable, TranslatableEntity<DiseaseTranslation> {

    /**
     * Falls back to an empty string when the chosen translation has no title, so the list gets a
     * non-null label.
     */
    override fun getSelectableTitle(): String {
        return translation.title ?: ""
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Disease> {
            override fun createFromParcel(parcel: Parcel): Disease {
                val id = parcel.readInt()
                val alias = parcel.readString()
                // The translation count comes first; the reader then decodes exactly that many
                // DiseaseTranslation records in order, so a count of 0 yields an empty list.
                val translationsSize = parcel.readInt()
                val translations = ArrayList<DiseaseTranslation>(translationsSize).apply {
                    repeat(translationsSize) {
                        add(DiseaseTranslation.CREATOR.createFromParcel(parcel))
                    }
                }
                return Disease(id, alias, translations)
            }

            override fun newArray(size: Int): Array<Disease?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(alias)
            writeInt(translations.size)
            translations.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
