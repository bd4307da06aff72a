/*
 * Describes one quiz test with its translations, optional video and optional background gradient
 * colours, read from the annotated JSON keys.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName

/**
 * agreement and userAgreement are var, so they can be set after parsing, and flags such as
 * shuffleQuestions arrive as Long.
 */
data class  Test  (
        val id: Long,
        @SerializedName("test_type_id")
        val testTypeID: Long,
        @SerializedName("video")
        val video: QuizVideo?,
        @SerializedName("wolf_game")
        val wolfGame: Long,
        val duration: Long,
        @SerializedName("shuffle_questions")
        val shuffleQuestions: Long,
        val translations: List<TestTranslation>,
        @SerializedName("bg_gradient_start_color")
        val gradientStart: String?,
        @SerializedName("bg_gradient_end_color")
        val gradientEnd: String?,

        var agreement: QuizAgreement?,
        var userAgreement: QuizAgreement?,
)
