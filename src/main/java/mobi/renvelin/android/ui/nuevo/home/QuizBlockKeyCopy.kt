/*
 * File-private singleton callable that also returns "quiz_block" on every call.
 */
package mobi.renvelin.android.ui.nuevo.home

private object QuizBlockKeyCopy : () -> String by { "quiz_block" }
