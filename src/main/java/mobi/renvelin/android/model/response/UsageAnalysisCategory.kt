/*
 * A usage analysis category with its translations and parameters.
 */
package mobi.renvelin.android.model.response

/**
 * Both lists are mutable in place.
 */
data class UsageAnalysisCategory(
    val id: Long,
    val usage_analysis_id: Long,
    val translations: MutableList<UsageAnalysisCategoryTranslation>,
    val usageAnalysisParameters: MutableList<UsageAnalysisParameter>
)
