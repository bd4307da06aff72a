/*
 * A quiz video with its per-language translations, both nullable.
 */
package mobi.renvelin.android.model.entities.quiz

data class QuizVideo (
    val id: Long?,
    val translations: List<QuizVideoTranslation>?
)
