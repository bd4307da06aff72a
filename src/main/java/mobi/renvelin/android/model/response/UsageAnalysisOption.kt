/*
 * Holds one option of a usage analysis parameter, with its values and a mutable selection.
 */
package mobi.renvelin.android.model.response

data class UsageAnalysisOption(
    val id: Long,
    val usage_analysis_parameter_id: Long,

    val translations : List<ItemTranslation>,

    val usageAnalysisValues: List<UsageAnalysisValue>,

    var selected : Int? = null

)
