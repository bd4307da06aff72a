/*
 * Describes one page of an example document and carries its translations. Gson maps it from JSON,
 * and @Parcelize makes it Parcelable.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

/**
 * The JSON key document_example_id is stored in the property named documentExamplePageId.
 */
@Parcelize
data class DocumentExamplePage(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("document_example_id")
    val documentExamplePageId: Int = 0,
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("translations")
    override val translations: List<DocumentExamplePageTranslation> = listOf()
): Parcelable, TranslatableEntity<DocumentExamplePageTranslation>
