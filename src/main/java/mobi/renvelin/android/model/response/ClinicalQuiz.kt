/*
 * Holds one clinical quiz from a response: its product, translations, usage-analysis categories,
 * drugs and icod entries, plus an optional agreement and creation message.
 */
package mobi.renvelin.android.model.response

/**
 * Only agreement and createMessage are declared nullable; every list is declared non-null.
 */
data class ClinicalQuiz(val id: Long,
                        val product_id: Long,
                        val product: ClinicalProduct,
                        val translations: List<ItemTranslation>,
                        val usageAnalysisCategories: List<UsageAnalysisCategory>,
                        val usageAnalysisDrugs: List<UsageAnalysisDrugData>,
                        val usageAnalysisIcods: List<IcodQuiz>,
                        val agreement: ClinicalQuizAgreement?,
                        val createMessage: String?
                        )
