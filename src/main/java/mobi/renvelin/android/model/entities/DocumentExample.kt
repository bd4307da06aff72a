/*
 * Describes an example document for a document type, with its pages and translations. Gson fills
 * it through the SerializedName keys, and @Parcelize generates its Parcel code.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

/**
 * identity and documentType have no defaults, so any Kotlin constructor call must supply them.
 */
@Parcelize
data class DocumentExample(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("document_type_id")
    val documentTypeId: Int = 0,
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("identity")
    val identity: Int,
    @SerializedName("documentType")
    val documentType: DocumentType,
    @SerializedName("translations")
    override val translations: List<DocumentExampleTranslation> = listOf(),
    @SerializedName("documentExamplePages")
    val documentExamplePages : List<DocumentExamplePage> = listOf()
): Parcelable, TranslatableEntity<DocumentExampleTranslation>
