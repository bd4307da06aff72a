/*
 * Groups the options under one usage analysis parameter, with translations.
 */
package mobi.renvelin.android.model.response

data class UsageAnalysisParameter(

    val id: Long,
    val usage_analysis_category_id: Long,

    val translations : List<ItemTranslation>,

    val usageAnalysisOptions: List<UsageAnalysisOption>

)
