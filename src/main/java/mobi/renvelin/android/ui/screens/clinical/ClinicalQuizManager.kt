/*
 * A process-wide singleton holding the loaded quizzes, the selected quiz and its flattened display
 * rows. loadClinicalQuiz fills clinicalQuizzes from the API. setQuiz turns a quiz into header and
 * parameter rows, and setQuizFrom then marks saved answers on the option objects. getRequest and
 * isClinicalQuizCompleted read those selections back from rows. Rows must therefore be built
 * before answers are applied or requests are made.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.util.Log
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.entities.news.MedicalCaseItem
import mobi.renvelin.android.model.request.SaveClinicalQuizRequest
import mobi.renvelin.android.model.response.ClinicalQuiz
import mobi.renvelin.android.model.response.ClinicalQuizResponse
import mobi.renvelin.android.model.response.UsageAnalysisParameter
import retrofit2.Call

object ClinicalQuizManager {

    var selectedQuiz: ClinicalQuiz? = null

    var rows = arrayListOf<ClinicalQuizDisplay>()

    var quizCount = 0

    /**
     * Rows come only from item.usageAnalysis. The fallback to the first loaded quiz changes
     * selectedQuiz but not rows, so in that case rows stay empty and no answers are applied.
     */
    fun setQuizFrom(item: MedicalCaseItem) {
        setQuiz(item.usageAnalysis)
        if (selectedQuiz == null) {
            selectedQuiz = clinicalQuizzes.firstOrNull()
        }
        // Each saved result is matched by option id across every row. Header rows have a null
        // parameter and are skipped.
        item.usageAnalysisResults?.forEach {
            rows.forEach { row ->
                row.parameter?.usageAnalysisOptions?.forEach { option ->
                    if (option.id == it.usage_analysis_option_id) {
                        option.setSelected(it.usage_analysis_value_id.toInt())
                    }
                }
            }
        }
    }

    /**
     * Produces one request per option of every parameter row. An unanswered option gets its first
     * value's id, and first() throws if that option has no values. Example: two parameters with
     * three options each give six requests, all carrying the same progress id.
     */
    fun getRequest(id: Int): ArrayList<SaveClinicalQuizRequest> {
        val request = arrayListOf<SaveClinicalQuizRequest>()
        rows.forEach { row ->
            row.parameter?.usageAnalysisOptions?.forEach { option ->
                val value = option.getSelected() ?: option.usageAnalysisValues.first().id.toInt()
                val req =
                    SaveClinicalQuizRequest(
                        usage_analysis_progress_id = id,
                        usage_analysis_option_id = option.id,
                        usage_analysis_value_id = value
                    )
                request.add(req)
            }
        }
        return request
    }

    /**
     * True as soon as any option has a non-zero selection; a null selection counts as 0. Empty
     * rows give false.
     */
    fun isClinicalQuizCompleted(): Boolean {
        var completed = false
        rows.forEach { row ->
            row.parameter?.usageAnalysisOptions?.forEach { option ->
                if ((option.getSelected() ?: 0) != 0) {
                    completed = true
                }
            }
        }
        return completed
    }

    fun setQuiz(quiz: ClinicalQuiz?) {
        // Runs even when quiz is null, leaving rows empty and selectedQuiz null.
        rows.clear()
        selectedQuiz = quiz
        quiz?.usageAnalysisCategories?.forEach { usageAnalysisCategory ->
            usageAnalysisCategory.let { category ->
                val categoryTitle =
                    category.translations.firstOrNull { it.language == "uk-UA" }?.title ?: ""
                rows.add(ClinicalQuizDisplay(categoryTitle, null))
                category.usageAnalysisParameters.forEach { parameter ->
                    rows.add(ClinicalQuizDisplay(null, parameter))
                }
            }
        }
    }

    // A row is either a category header or a parameter of that category
    data class
    ClinicalQuizDisplay(
        val header: String?,
        val parameter: UsageAnalysisParameter?,
    )


    /**
     * Replaced only on a successful load; a failure leaves the previous contents.
     */
    val clinicalQuizzes = arrayListOf<ClinicalQuiz>()

    fun loadClinicalQuiz(didLoaded: (() -> Unit)? = null) {
        // These relation names, joined by commas, are sent with the request. The category,
        // parameter, option and value levels they list are the ones setQuiz and getRequest walk.
        val relations =
            "createMessage," +
                    "agreement.translations," +
                    "usageAnalysisIcods.icod.translations," +
                    "usageAnalysisDrugs.drug," +
                    "product.translations," +
                    "translations," +
                    "usageAnalysisCategories.translations," +
                    "usageAnalysisCategories.usageAnalysisParameters.translations," +
                    "usageAnalysisCategories.usageAnalysisParameters.usageAnalysisOptions.translations," +
                    "usageAnalysisCategories.usageAnalysisParameters.usageAnalysisOptions.usageAnalysisValues.translations"
        val method = ApiV1.getAuthInstance().getClinicalQuiz(relations)
        method.enqueue(object : MCallback<ClinicalQuizResponse>() {
            override fun onSuccess(body: ClinicalQuizResponse) {
                clinicalQuizzes.clear()
                clinicalQuizzes.addAll(body.items)
                // A single quiz is selected automatically. With zero or several, rows are left as
                // they were and the choice is left to the caller.
                if (body.items.size == 1) {
                    setQuiz(body.items.first())
                }
            }

            override fun onFailure(call: Call<ClinicalQuizResponse>, t: Throwable) {
                super.onFailure(call, t)
                t.printStackTrace()
                Log.e("ERROR", t.message ?: "")
            }

            // didLoaded is called here rather than in onSuccess. It is optional and skipped when
            // null.
            override fun onFinally() {
                super.onFinally()
                didLoaded?.invoke()
            }
        })
    }


}
