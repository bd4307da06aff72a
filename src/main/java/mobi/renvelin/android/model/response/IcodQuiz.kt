/*
 * Wraps a single IcodItem as one icod entry of a clinical quiz.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.entities.news.IcodItem

data class IcodQuiz(val icod: IcodItem)
