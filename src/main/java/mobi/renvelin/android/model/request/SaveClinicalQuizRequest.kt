/*
 * Pairs a news clinical case ID with usage-analysis option and value IDs.
 */
package mobi.renvelin.android.model.request

data class SaveClinicalQuizRequest (val news_clinical_case_id:Long
                                    ,val usage_analysis_option_id:Long,val usage_analysis_value_id:Long)
