/*
 * Holds one answer to a question, linked by testQuestionID, with correctness as a Long in isTrue
 * and quizPoints kept as a String.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName

data class TestQuestionAnswer(
    val id: Long,
    @SerializedName("test_question_id")
    val testQuestionID: Long,
    @SerializedName("is_true")
    val isTrue: Long,
    @SerializedName("quiz_points")
    val quizPoints: String,
    val points: Long,
    val translations: List<TestQuestionAnswerTranslation>
)
