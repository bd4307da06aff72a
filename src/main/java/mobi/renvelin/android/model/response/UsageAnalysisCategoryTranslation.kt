/*
 * One language's title and description for a usage analysis category.
 */
package mobi.renvelin.android.model.response

data class UsageAnalysisCategoryTranslation(
    val id: Long,
    val usage_analysis_category_id: Long,
    val language: String,
    val title: String,
    val description: String
)
