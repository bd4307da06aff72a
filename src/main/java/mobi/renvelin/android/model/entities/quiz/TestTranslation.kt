/*
 * Gson-mapped text for one test in one language (title, description and logo), with JSON "test_id"
 * read into testID.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName

data class TestTranslation(
    val id: Long,
    @SerializedName("test_id")
    val testID: Long,
    val language: Language,
    val title: String,
    val description: String,
    val logo: String
)
