/*
 * Groups document examples under an alias together with per-language translations, and flattens
 * both lists into a Parcel. Each list is written as a count followed by that many element blocks.
 * createFromParcel reads each count first to know how many elements to rebuild, so writing and
 * reading must keep the order id, alias, examples, translations.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class DocumentSet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("documentSetDocumentExamples")
    var documentSetDocumentExamples: List<DocumentSetDocumentExample>,
    @SerializedName("translations")
    override val translations: List<DocumentSetTranslation> = emptyList()
) : Parcelable, TranslatableEntity<DocumentSetTranslation> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(alias)
        // For example, two examples and one translation give int 2, then two example blocks, then
        // int 1, then one translation block.
        parcel.writeInt(documentSetDocumentExamples.size)
        for (documentExample in documentSetDocumentExamples) {
            documentExample.writeToParcel(parcel, flags)
        }
        parcel.writeInt(translations.size)
        for (translation in translations) {
            translation.writeToParcel(parcel, flags)
        }
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * looks up when it unparcels a DocumentSet.
     */
    companion object CREATOR : Parcelable.Creator<DocumentSet> {
        override fun createFromParcel(parcel: Parcel): DocumentSet {
            val id = parcel.readInt()
            val alias = parcel.readString()!!
            val documentExamplesSize = parcel.readInt()
            // The count read from the parcel sets the list's starting capacity and the number of
            // loop passes; a count of zero yields an empty list.
            val documentSetDocumentExamples = ArrayList<DocumentSetDocumentExample>(documentExamplesSize)
            for (i in 0 until documentExamplesSize) {
                val documentExample = DocumentSetDocumentExample.CREATOR.createFromParcel(parcel)
                documentSetDocumentExamples.add(documentExample)
            }
            val translationsSize = parcel.readInt()
            val translations = ArrayList<DocumentSetTranslation>(translationsSize)
            for (i in 0 until translationsSize) {
                val translation = DocumentSetTranslation.CREATOR.createFromParcel(parcel)
                translations.add(translation)
            }
            return DocumentSet(id, alias, documentSetDocumentExamples, translations)
        }

        override fun newArray(size: Int): Array<DocumentSet?> {
            return arrayOfNulls(size)
        }
    }
}
