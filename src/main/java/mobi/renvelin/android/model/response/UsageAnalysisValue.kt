/*
 * Holds one numeric value of an option, with its translations.
 */
package mobi.renvelin.android.model.response

data class UsageAnalysisValue(

    val id: Long,
    val value: Long,
    val usage_analysis_option_id: Long,

    val translations : List<ItemTranslation>

)
