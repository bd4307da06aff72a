/*
 * Represents a selectable medical-research entry with a code, an owner id and per-language
 * translations, filled from JSON by Gson and passed as a Parcelable. Every constructor parameter
 * has a default. The translation list is parcelled as a count followed by each entry.
 * createFromParcel reads that count first and rebuilds that many translations through
 * MedResearchItemTranslation's CREATOR.
 */
package mobi.renvelin.android.model.entities.news

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class MedResearchItem(@SerializedName("id") override val id: Int = 0,
                           @SerializedName("code_medical_research") val codeMedicalResearch: String = "",
                           @SerializedName("owner_id") val ownerId: Int = 0,
                           @SerializedName("translations") override val translations: List<MedResearchItemTranslation> = listOf())
    : BaseSelectableItem(), Parcelable, TranslatableEntity<MedResearchItemTranslation> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(codeMedicalResearch)
        parcel.writeInt(ownerId)
        // The count precedes the entries so the reader knows where the list ends; three
        // translations write 3 and then three records.
        parcel.writeInt(translations.size)
        translations.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedResearchItem> {
        override fun createFromParcel(parcel: Parcel): MedResearchItem {
            return MedResearchItem(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt().let { count ->
                    mutableListOf<MedResearchItemTranslation>().apply {
                        // With a count of 0 nothing is read and the item gets an empty list.
                        repeat(count) {
                            add(MedResearchItemTranslation.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<MedResearchItem?> {
            return arrayOfNulls(size)
        }
    }
}
