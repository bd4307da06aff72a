/*
 * Adapts the generic response base to a list of clinical quizzes, so null data or items reach
 * callers as empty lists instead of null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM

class ClinicalQuizResponse : BaseResponseModelM<ArrayList<ClinicalQuiz>>(){

    override fun getData(): ArrayList<ClinicalQuiz> {
        // When super.getData() is null, each call builds a new empty list, so changes to it are
        // not stored.
        return if (super.getData() == null) ArrayList() else super.getData()
    }

    // Backed by the inherited items field; never returns null
    fun getItems(): ArrayList<ClinicalQuiz> {
        return if (items == null) ArrayList() else items
    }

    /**
     * Replaces the inherited items field, which getItems then returns as the same list.
     */
    fun setItems(items: ArrayList<ClinicalQuiz>) {
        this.items = items
    }

}
