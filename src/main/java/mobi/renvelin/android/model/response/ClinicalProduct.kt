/*
 * Product id paired with its list of per-language translation records.
 */
package mobi.renvelin.android.model.response

data class ClinicalProduct (
    val id: Int,
    val translations: List<ClinicalProductTranslation>
)
