/*
 * One language's video file, logo and title; only title is non-null.
 */
package mobi.renvelin.android.model.entities.quiz

data class QuizVideoTranslation (
    val language: String?,
    val file: String?,
    val logo: String?,
    val title: String,
)
