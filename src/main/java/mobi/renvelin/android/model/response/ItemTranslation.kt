/*
 * One translated title in a given language, optionally linked to usage-analysis ids.
 */
package mobi.renvelin.android.model.response

/**
 * Each usage-analysis id defaults to null when it is left out of the constructor call.
 */
data class ItemTranslation(
    val id: Long,
    val usage_analysis_id: Long? = null,
    val language: String,
    val title: String,
    val usage_analysis_parameter_id: Long? = null,
    val usage_analysis_option_id: Long? = null,
    val usage_analysis_value_id: Long? = null
)
