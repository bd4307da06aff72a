/*
 * Models a user's document with its status, type, images and comments. Gson fills it from JSON,
 * and it moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one layout: four ints, a presence flag before each optional nested object,
 * then a count followed by each image and then each comment. docsStatusStringRes turns the numeric
 * status id into a display string resource.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.R

data class Document(
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("document_type_id") var documentTypeId: Int,
    @SerializedName("document_status_id") val documentStatusId: Int,
    @SerializedName("documentStatus") val documentStatus: DocumentStatus?,
    @SerializedName("documentType") val documentType: DocumentType?,
    @SerializedName("documentImages") val documentImages: List<DocumentImage> = emptyList(),
    @SerializedName("documentComments") val documentComments: List<DocumentComment> = emptyList()
) : Parcelable {
    /**
     * Maps status ids 1 to 4 to their labels. Any other value, such as 0 or 5, falls back to the
     * absent label.
     */
    fun docsStatusStringRes(): Int {
        return when (documentStatusId) {
            1 -> R.string.docs_status_new
            2 -> R.string.docs_status_review
            3 -> R.string.docs_status_remarks
            4 -> R.string.docs_status_accepted
            else -> R.string.docs_status_absent
        }
    }

    /**
     * Puts each comment's content on its own line. With no comments the result is an empty string,
     * and one comment gives its content unchanged.
     */
    fun getRemarks(): String {
        return documentComments.joinToString("\n") { it.getContent() }
    }

    // Comment contents joined line by line, same as getRemarks()
    val myProperty: String
        get() = documentComments.joinToString("\n") { it.getContent() }

    /**
     * A flag of 0 means the nested object was not written. The status check treats 0 as null and
     * the type check treats nonzero as present, which is the same rule.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else DocumentStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) DocumentType.CREATOR.createFromParcel(parcel) else null,
        mutableListOf<DocumentImage>().apply {
            // The count written ahead of the images says how many image entries to read before the
            // comment count.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(DocumentImage.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<DocumentComment>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(DocumentComment.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeInt(documentTypeId)
        parcel.writeInt(documentStatusId)
        if (documentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentStatus.writeToParcel(parcel, flags)
        }
        if (documentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentType.writeToParcel(parcel, flags)
        }

        // Each list is written as its size and then its items, to match the loops in the Parcel
        // constructor. Changing the order on either side misreads every field after it.
        parcel.writeInt(documentImages.size)
        for (image in documentImages) {
            image.writeToParcel(parcel, flags)
        }
        parcel.writeInt(documentComments.size)
        for (comment in documentComments) {
            comment.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(parcel)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
