/*
 * Carries a procedure's id, alias and translations, filled by Gson from the serialized names and
 * passed around as a parcel. writeToParcel writes a fixed sequence of fields, and
 * CREATOR.createFromParcel reads them back in the same order. Each translation is written and read
 * by ProcedureTranslation's own parcel code, so both sides must change together.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.ui.screens.mclinic.list_select.ListSelectable
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class Procedure(
        @SerializedName("id")
        override val id: Int? = null,
        @SerializedName("alias")
        val alias: String? = null,
        @SerializedName("translations")
        override val translations: List<ProcedureTranslation> = listOf()
) : ListSelectable, TranslatableEntity<ProcedureTranslation> {
    companion object CREATOR : Parcelable.Creator<Procedure> {
        override fun createFromParcel(parcel: Parcel): Procedure {
            // A 0 flag means no id follows; otherwise the next readInt is the id itself.
            val id: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val alias = parcel.readString()
            val translationsSize = parcel.readInt()
            val translations = mutableListOf<ProcedureTranslation>()
            // The count written by writeToParcel drives this loop; each call consumes exactly one
            // translation's fields, so a wrong count would misread everything after it.
            for (i in 0 until translationsSize) {
                translations.add(ProcedureTranslation.createFromParcel(parcel))
            }
            return Procedure(id, alias, translations)
        }

        override fun newArray(size: Int): Array<Procedure?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Falls back to an empty string when the chosen translation has no title.
     */
    override fun getSelectableTitle(): String = translation.title ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 for a missing id, otherwise 1 followed by the id
        parcel.writeInt(if (id == null) 0 else { parcel.writeInt(1); id })
        parcel.writeString(alias)
        // The size comes before the items so createFromParcel knows how many translations to read.
        parcel.writeInt(translations.size)
        translations.forEach { it.writeToParcel(parcel, flags) }
    }
}
