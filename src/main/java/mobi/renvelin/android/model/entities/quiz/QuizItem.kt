/*
 * Holds one quiz as Gson reads it (via the SerializedName keys) and works out display values from
 * it. The type flags come from test.testTypeID. The jar icons come from the global total measured
 * against the last stage total. The days left and the date range come from timeFrom and timeTo,
 * which are in seconds. The score is a sum over the answered questions. Every derived value is
 * worked out again on each access.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.wheel.Wheel

data class QuizItem(
    val id: Long,
    @SerializedName("content_target_id")
    val contentTargetID: Long,
    @SerializedName("user_id")
    val userID: Long,
    @SerializedName("test_id")
    val testID: Long,
    @SerializedName("product_id")
    val productID: Long,
    @SerializedName("time_from")
    val timeFrom: Long,
    @SerializedName("time_to")
    val timeTo: Long,
    val test: Test,
    val testQuestions: List<TQuestion>,
    val quizResults: List<TAnswer>,
    val currentQuestion: TQuestion? = null,
    val counters: Counters,
    val wheelAvailable: Boolean? = null,
    val sector: Wheel? = null,
    val availableQuestions: List<TQuestion>?,
    @SerializedName("afuJarStages")
    val afuJarStages: List<JarStatistic>?,
    @SerializedName("afuJarPersonal")
    val afuJarPersonal: JarStatistic?,
    @SerializedName("afuJarGlobal")
    val afuJarGlobal: JarStatistic?
) {
    val isGiftQuiz: Boolean
        get() = test.testTypeID == 7L


    val isJar: Boolean
        get() = test.testTypeID == 5L

    val jarMainIcon: Int
        get() {
            // The last stage's total counts as a full jar. With no stages or a zero total, the
            // smallest icon is used. Example: a global total of 30 against 120 gives 25.0 percent,
            // so jar_mid.
            val total = afuJarStages?.lastOrNull()?.total?.toDouble() ?: 0.0
            if (total > 0.0) {
                val globalPercent = (afuJarGlobal?.total?.toDouble() ?: 0.0) / total * 100.0
                return when {
                    globalPercent < 25.0 -> R.drawable.jar_small
                    globalPercent >= 25.0 && globalPercent < 50.0 -> R.drawable.jar_mid
                    globalPercent >= 50.0 && globalPercent < 75.0 -> R.drawable.jar_almsot_full
                    else -> R.drawable.jar_full
                }
            }
            return R.drawable.jar_small
        }

    val jarTopIcon: Int
        get() {
            // Uses the same percent bands as jarMainIcon, but returns the menu-sized drawables.
            val total = afuJarStages?.lastOrNull()?.total?.toDouble() ?: 0.0
            if (total > 0.0) {
                val globalPercent = (afuJarGlobal?.total?.toDouble() ?: 0.0) / total * 100.0
                return when {
                    globalPercent < 25.0 -> R.drawable.jar_menu_0
                    globalPercent >= 25.0 && globalPercent < 50.0 -> R.drawable.jar_menu_1
                    globalPercent >= 50.0 && globalPercent < 75.0 -> R.drawable.jar_menu_3
                    else -> R.drawable.jar_menu_4
                }
            }
            return R.drawable.jar_menu_0
        }

    fun getDaysLeft(): Int {
        // timeTo is in seconds, so it is scaled to milliseconds. Integer division by the
        // milliseconds in a day truncates, so 36 hours left gives 1. A zero or past result also
        // returns 1.
        val days = (Date(timeTo * 1000).time - Date().time) / 86400000
        return if (days > 0) days.toInt() else 1
    }

    fun getRangeDates(): String {
        // Uses the device's default locale and time zone and shows only day and month, for example
        // "05.03 - 19.03".
        val dateFormater = SimpleDateFormat("dd.MM")

        val startDate = Date(timeFrom * 1000)
        val finishDate = Date(timeTo * 1000)

        val startDateText = dateFormater.format(startDate)
        val finishDateText = dateFormater.format(finishDate)

        return startDateText + " - " + finishDateText
    }

    /**
     * A question's wheel_sector_id is its weight. The weight counts only if the user's recorded
     * answer for that question has isTrue == 1. Unanswered questions, or ones with a null weight,
     * add 0. Example: weights 3 and 5 with only the second correct give 5.
     */
    fun getCurrentPoints(): Int {
        var result = 0
        testQuestions.forEach { qq ->
            val weight = qq.wheel_sector_id?.toInt() ?: 0
            val r = quizResults.find { it.questionId == qq.id }
            val a = qq.testQuestionAnswers?.find { it.id == r?.answerId }
            val b = if (a?.isTrue == 1L) 1 else 0
            result += (weight * b)
        }
        return result
    }
}
