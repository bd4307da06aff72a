/*
 * Describes a consultation level by an optional id and a list of per-language translations, which
 * it exposes through TranslatableEntity. It is parcelled as an id flag and value, then a count,
 * then each translation back to back. The parcel constructor reads them in that order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class ConsultationLevel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("translations")
    override val translations: List<ConsultationLevelTranslation> = emptyList(),
) : Parcelable, TranslatableEntity<ConsultationLevelTranslation> {
    /**
     * An empty list is written as count 0 and comes back as an empty list, never null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        ArrayList<ConsultationLevelTranslation>().apply {
            // Elements are written back to back after the count, without per-item markers
            repeat(parcel.readInt()) {
                add(ConsultationLevelTranslation.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The count must come before the items because the reader loops exactly that many times.
        parcel.writeInt(translations.size)
        translations.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsultationLevel> {
        override fun createFromParcel(parcel: Parcel): ConsultationLevel {
            return ConsultationLevel(parcel)
        }

        override fun newArray(size: Int): Array<ConsultationLevel?> {
            return arrayOfNulls(size)
        }
    }
}
