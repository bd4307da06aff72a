/*
 * Ties a consultation conclusion to an ICD entry and is parcelled as one element of
 * ConsultationConclusion's ICD list. Each of the four fields is written as a 0/1 presence flag
 * followed by its value. The nested IcodItem is handed to its own writeToParcel, and
 * createFromParcel reads the fields back positionally in the same order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.entities.news.IcodItem

data class ConsultationConclusionIcodItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("consultation_conclusion_id")
    val consultation_conclusion_id: Int? = null,
    @SerializedName("icod_id")
    val icod_id: Int? = null,
    @SerializedName("icod")
    val icod: IcodItem? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        if (id == null) { p.writeInt(0) } else { p.writeInt(1); p.writeInt(id) }
        if (consultation_conclusion_id == null) { p.writeInt(0) } else { p.writeInt(1); p.writeInt(consultation_conclusion_id) }
        if (icod_id == null) { p.writeInt(0) } else { p.writeInt(1); p.writeInt(icod_id) }
        // For example, a null icod writes only 0, and a present one writes 1 and then IcodItem's
        // own record.
        if (icod == null) { p.writeInt(0) } else { p.writeInt(1); icod.writeToParcel(p, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ConsultationConclusionIcodItem> {
        override fun createFromParcel(p: Parcel): ConsultationConclusionIcodItem {
            // The flag reads come in pairs with the value reads, so the read order must match
            // writeToParcel field for field.
            return ConsultationConclusionIcodItem(
                if (p.readInt() == 0) null else p.readInt(),
                if (p.readInt() == 0) null else p.readInt(),
                if (p.readInt() == 0) null else p.readInt(),
                if (p.readInt() == 0) null else IcodItem.CREATOR.createFromParcel(p)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ConsultationConclusionIcodItem>(size)
    }
}
