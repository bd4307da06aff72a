/*
 * Holds a useful link's id and its per-language translations, mapped from JSON field names by Gson
 * and passed between Android components as a Parcelable. writeToParcel writes the id, then the
 * translation count, then each translation in turn. createFromParcel reads them back in that same
 * order, so the two must change together.
 */
package mobi.renvelin.android.model.entities.useful_links

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class  UsefulLink (
    @SerializedName("id")           val id: Int,
    @SerializedName("translations") override val translations: List<UsefulLinkTranslation> = listOf()
) : Parcelable, TranslatableEntity<UsefulLinkTranslation> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeInt(id)
            // The count tells createFromParcel how many translations follow; an empty list writes
            // 0 and reads back as an empty list.
            writeInt(translations.size)
            translations.forEach { it.writeToParcel(parcel, flags) }
        }
    }


    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<UsefulLink> {
        override fun createFromParcel(p: Parcel): UsefulLink = with(p) {
            val id = p.readInt()
            val size = p.readInt()
            val translations = mutableListOf<UsefulLinkTranslation>().apply {
                // Each call consumes exactly one translation's fields, so this depends on
                // UsefulLinkTranslation reading in the order it writes.
                repeat(size) { add(UsefulLinkTranslation.createFromParcel(p)) }
            }
            UsefulLink(id, translations)
        }

        override fun newArray(size: Int): Array<UsefulLink?> = arrayOfNulls(size)
    }

}
