/*
 * One recorded user answer, linking a question to the chosen answer and optional open text.
 * QuizItem.getCurrentPoints matches these by questionId and answerId.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName

data class TAnswer(
    val id: Long,
    @SerializedName("user_quiz_content_id")
    val contentId: Long,
    @SerializedName("test_question_id")
    val questionId: Long,
    @SerializedName("test_question_answer_id")
    val answerId: Long,
    @SerializedName("open_answer_text")
    val answerText: String?
)
