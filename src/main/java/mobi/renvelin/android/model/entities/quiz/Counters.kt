/*
 * Carries quiz progress numbers that Gson maps from snake_case JSON keys: the current question
 * position, total questions, correct answers, required correct answers and outdated questions.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName

data class Counters (
    @SerializedName("current_question_number")      val currentQuestionNumber          : Long,
    @SerializedName("total_questions_quantity")     val totalQuestionsQuantity         : Long,
    @SerializedName("correct_answers")              val correctAnswers                 : Long,
    @SerializedName("required_correct_answers")     val requiredCorrectAnswers         : Long,
    @SerializedName("outdated_question_quantity")   val outdatedQuestionQuantity: Long
)
