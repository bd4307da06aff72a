/*
 * Holds a quiz question's text in one language. Id, language, title and logo use their own names
 * as JSON keys; the question id and short description use snake_case keys, and the description may
 * be null.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName

data class CurrentQuestionTranslation (
    val id                                          : Long,
    @SerializedName("test_question_id")             val testQuestionID: Long,
    val language                                    : Language,
    val title                                       : String,
    val logo                                        : String,
    @SerializedName("short_description")            val shortDescription: String? = null
)
