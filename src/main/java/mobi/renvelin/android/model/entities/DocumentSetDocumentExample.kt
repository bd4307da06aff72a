/*
 * Holds one document-example entry of a document set, filled from JSON through the Gson field
 * names and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order: id, required, then the
 * nested DocumentExample.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class DocumentSetDocumentExample(
    @SerializedName("id") val id: Int,
    @SerializedName("required") val required: Int,
    @SerializedName("documentExample") val documentExample: DocumentExample
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(required)
        // The nested value goes in inline with no null flag or class name, so the reader has to
        // call DocumentExample's creator directly at this point.
        documentExample.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<DocumentSetDocumentExample> {
        override fun createFromParcel(parcel: Parcel): DocumentSetDocumentExample {
            return DocumentSetDocumentExample(
                parcel.readInt(),
                parcel.readInt(),
                parcelableCreator<DocumentExample>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DocumentSetDocumentExample?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentSetDocumentExample> = Creator()
    }
}
