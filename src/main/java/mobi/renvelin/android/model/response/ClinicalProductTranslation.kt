/*
 * One product's name, description and logo in a single language.
 */
package mobi.renvelin.android.model.response

data class ClinicalProductTranslation (
    val id: Long,
    val product_id: Long,
    val language: String,
    val name: String,
    val description: String,
    val logo: String
)
