/*
 * Pairs a question count with a total, mapped by field names.
 */
package mobi.renvelin.android.model.entities.quiz

data class JarStatistic (
    val questions              : Int,
    val total                  : Int
)
