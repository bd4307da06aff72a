/*
 * Represents a science degree with an alias and its translations, one per language, read from JSON
 * by Gson and passed around as a Parcelable. The companion object is itself the CREATOR.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class ScienceDegree(
        @SerializedName("id")
        val id: Int,
        @SerializedName("alias")
        val alias: String,
        @SerializedName("translations")
        override val translations: List<ScienceDegreeTranslation> = emptyList()
): Parcelable, TranslatableEntity<ScienceDegreeTranslation> {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(alias)
        // The list is written as a count followed by each translation, so createFromParcel
        // rebuilds it by repeating the read that many times. An empty list writes only 0.
        parcel.writeInt(translations.size)
        translations.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ScienceDegree> {
        override fun createFromParcel(parcel: Parcel): ScienceDegree {
            return ScienceDegree(
                    parcel.readInt(),
                    parcel.readString()!!,
                    mutableListOf<ScienceDegreeTranslation>().apply { repeat(parcel.readInt()) { add(ScienceDegreeTranslation.createFromParcel(parcel)) }})
        }

        override fun newArray(size: Int): Array<ScienceDegree?> {
            return arrayOfNulls(size)
        }
    }
}
