/*
 * Describes a kind of conclusion image by id and alias, with its per-language translations, and
 * can serve as an item in a selection list. The list shows getSelectableTitle, which reads the
 * title of the inherited translation member. Parceling writes a nullable-id flag, then the alias,
 * then the translation count followed by each translation in its own format, and createFromParcel
 * reads these back in that same order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.list_select.ListSelectable
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class ConsultationConclusionImageType(
        @SerializedName("id")
        override val id: Int? = null,
        @SerializedName("alias")
        val alias: String? = null,
        @SerializedName("translations")
        override val translations: List<ConsultationConclusionImageTypeTranslation> = emptyList()
) : ListSelectable, TranslatableEntity<ConsultationConclusionImageTypeTranslation> {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }
                parcel.writeString(alias)
                // Size followed by the items, without per-item null markers
                parcel.writeInt(translations.size)
                for (translation in translations) {
                        // This delegates to the translation's own writer, so this loop and the
                        // read loop below both depend on that class writing and reading the same
                        // six fields.
                        translation.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun getSelectableTitle(): String = translation.title

        companion object CREATOR : Parcelable.Creator<ConsultationConclusionImageType> {
                override fun createFromParcel(parcel: Parcel): ConsultationConclusionImageType {
                        val id = if (parcel.readInt() == 0) null else parcel.readInt()
                        val alias = parcel.readString()
                        // The count tells how many translations follow, and a count of zero yields
                        // an empty list with no further reads.
                        val size = parcel.readInt()
                        val translations = ArrayList<ConsultationConclusionImageTypeTranslation>(size)
                        for (i in 0 until size) {
                                translations.add(ConsultationConclusionImageTypeTranslation.createFromParcel(parcel))
                        }
                        return ConsultationConclusionImageType(id, alias, translations)
                }

                override fun newArray(size: Int): Array<ConsultationConclusionImageType?> {
                        return arrayOfNulls(size)
                }
        }
}
