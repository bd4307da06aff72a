/*
 * Holds an agreement's id and type id, both nullable.
 */
package mobi.renvelin.android.model.entities.quiz

data class QuizAgreement(
        val id: Int?,
        val agreement_type_id: Int?,
)
