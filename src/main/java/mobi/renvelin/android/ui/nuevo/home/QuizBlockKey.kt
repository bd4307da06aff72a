/*
 * Singleton callable whose lambda delegate always returns "quiz_block".
 */
package mobi.renvelin.android.ui.nuevo.home

internal object QuizBlockKey : () -> String by { "quiz_block" }
