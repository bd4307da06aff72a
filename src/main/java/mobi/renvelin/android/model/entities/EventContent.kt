/*
 * Describes an event: its time range, url, type, point cost, ticket count and per-language
 * translations. Gson fills it from the SerializedName keys, and it is carried between Android
 * components as a Parcelable. writeToParcel writes each nullable number as a presence flag
 * followed by the value, and writes the nested EventContentType and translation records in place.
 * CREATOR.createFromParcel reads them back in the same order. Adding or reordering a field means
 * changing both sides together, or later reads consume the wrong bytes.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class EventContent(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("time_from") val timeFrom: Long? = null,
        @SerializedName("time_to") val timeTo: Long? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("event_type_id") val eventTypeId: Int? = null,
        @SerializedName("eventType") val eventType: EventContentType? = null,
        @SerializedName("cost_points") val costPoints: String? = null,
        @SerializedName("ticket_quantity") val ticketQuantity: Int? = null,
        @SerializedName("translations") override val translations : List<EventContentTranslation> = listOf()

) : Parcelable, TranslatableEntity<EventContentTranslation> {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EventContent> = object : Parcelable.Creator<EventContent> {
            override fun createFromParcel(source: Parcel): EventContent {
                // Arguments are evaluated left to right, so each flag read is followed at once by
                // the read of its value, matching the write order field by field.
                return EventContent(
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else EventContentType.CREATOR.createFromParcel(source),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        let { val translationsSize = source.readInt()
                        // The list is sized from the count written before the records. A count of
                        // 2 makes the loop run for i = 0 and 1, and a count of 0 gives the empty
                        // range 0..-1 and an empty list.
                        val translations = ArrayList<EventContentTranslation>(translationsSize)
                        for (i in 0..translationsSize-1) {
                            translations.add(EventContentTranslation.CREATOR.createFromParcel(source))
                        }
                        return@let translations }
                )
            }

            override fun newArray(size: Int): Array<EventContent?> {
                return arrayOfNulls(size)
            }
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(id == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if(timeFrom == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(timeFrom)
        }
        if(timeTo == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(timeTo)
        }
        out.writeString(url)
        if(eventTypeId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(eventTypeId)
        }
        if(eventType == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The nested type writes its own id and alias straight into this parcel, so the reader
            // must pass the same parcel to EventContentType.CREATOR at this position.
            eventType.writeToParcel(out, flags)
        }
        out.writeString(costPoints)
        if(ticketQuantity == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(ticketQuantity)
        }
        out.writeInt(translations.size)
        translations.forEach { it.writeToParcel(out, flags) }
    }



}
