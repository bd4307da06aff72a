/*
 * Links an image file path to a document and to the example page it shows, and parcels the whole
 * record, including the nested DocumentExamplePage. The nested page is written inline after the
 * four plain fields and read back from the same place. Both sides therefore rely on
 * DocumentExamplePage reading exactly the bytes that its own writeToParcel writes.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class DocumentImage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("document_id")
    val documentId: Int,
    @SerializedName("file_path")
    val filePath: String,
    @SerializedName("document_example_page_id")
    val documentExamplePageId: Int,
    @SerializedName("documentExamplePage")
    val documentExamplePage: DocumentExamplePage,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(documentId)
        parcel.writeString(filePath)
        parcel.writeInt(documentExamplePageId)
        // No null marker or class name is written before the nested page, so the reader must
        // already know its type and that it is present, which the non-null property type
        // guarantees.
        documentExamplePage.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentImage> =
            object : Parcelable.Creator<DocumentImage> {
                override fun createFromParcel(parcel: Parcel): DocumentImage {
                    val id = parcel.readInt()
                    val documentId = parcel.readInt()
                    val filePath = parcel.readString()!!
                    val documentExamplePageId = parcel.readInt()
                    // parcelableCreator finds the CREATOR of DocumentExamplePage, which then reads
                    // that page's block from the current parcel position.
                    val documentExamplePage = parcelableCreator<DocumentExamplePage>().createFromParcel(parcel)

                    return DocumentImage(id, documentId, filePath, documentExamplePageId, documentExamplePage)
                }

                override fun newArray(size: Int): Array<DocumentImage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
