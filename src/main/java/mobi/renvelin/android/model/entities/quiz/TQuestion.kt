/*
 * Holds one quiz question parsed from JSON, where @SerializedName maps snake_case keys onto
 * camelCase properties and unannotated ones, such as wheel_sector_id, use their own names as keys.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.entities.wheel.Wheel

/**
 * Answers, translations, video and wheel sector are nullable, so readers must handle them missing.
 */
data class TQuestion(
    val id: Long,
    @SerializedName("test_id")
    val testID: Long,
    @SerializedName("trx_points")
    val trxPoints: Long,
    @SerializedName("basic_speed")
    val basicSpeed: Long,
    @SerializedName("basic_speed_gain")
    val basicSpeedGain: Double,
    @SerializedName("probability_correct_answer")
    val probabilityCorrectAnswer: Long,
    @SerializedName("question_type_id")
    val questionTypeID: Long,
    val priority: Long,
    val testQuestionAnswers: List<TestQuestionAnswer>? = null,
    val translations: List<CurrentQuestionTranslation>? = null,
    val video: QuizVideo? = null,
    val sector: Wheel? = null,
    val wheel_sector_id: Long? = null,
)
