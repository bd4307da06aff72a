/*
 * Holds one comment record whose numeric fields may be null and writes it to a Parcel by hand.
 * writeToParcel puts a 0/1 presence flag before each nullable Int. The nested Creator reads the
 * fields back in the same order to rebuild the record. Strings need no flag because Parcel records
 * null strings itself.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

data class DocumentComment(
    val id: Int? = 0,
    val entity: String? = null,
    val entityId: Int? = 0,
    val parentId: Int? = 0,
    val level: Int? = 0,
    val created_by: Int? = 0,
    val updated_by: Int? = 0,
    val relatedTo: String? = null,
    val url: String? = null,
    val status: Int? = 0,
    val created_at: Long = 0,
    private val content: String? = null
):Parcelable {
    /**
     * A null content is returned as an empty string, so callers never get null.
     */
    fun getContent(): String = content ?: ""

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // For id = 5 this writes 1 then 5. For a null id it writes only 0, so no value slot
        // follows.
        if(id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id)
        }
        writeString(entity)
        if(entityId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(entityId)
        }
        if(parentId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(parentId)
        }
        if(level == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(level)
        }
        if(created_by == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(created_by)
        }
        if(updated_by == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(updated_by)
        }
        writeString(relatedTo)
        writeString(url)
        if(status ==null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(status)
        }
        // created_at is non-nullable, so it is written with no presence flag.
        writeLong(created_at)
        writeString(content)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DocumentComment> {
        /**
         * The reads must follow writeToParcel's order exactly. Each condition reads the flag first
         * and reads the value only when the flag is nonzero. Any change to the order on either
         * side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) = DocumentComment(
            id = if(parcel.readInt() == 0) null else parcel.readInt(),
            entity = parcel.readString(),
            entityId = if(parcel.readInt() == 0) null else parcel.readInt(),
            parentId = if(parcel.readInt() == 0) null else parcel.readInt(),
            level = if(parcel.readInt() == 0) null else parcel.readInt(),
            created_by = if(parcel.readInt() == 0) null else parcel.readInt(),
            updated_by = if(parcel.readInt() == 0) null else parcel.readInt(),
            relatedTo = parcel.readString(),
            url = parcel.readString(),
            status = if(parcel.readInt() == 0) null else parcel.readInt(),
            created_at = parcel.readLong(),
            content = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DocumentComment>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentComment> = Creator()
    }
}
