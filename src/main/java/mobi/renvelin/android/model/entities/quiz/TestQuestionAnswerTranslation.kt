/*
 * Holds an answer's title in one Language, tied to its answer by testQuestionAnswerID.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName

data class TestQuestionAnswerTranslation(
    val id: Long,
    @SerializedName("test_question_answer_id")
    val testQuestionAnswerID: Long,
    val language: Language,
    val title: String
)
