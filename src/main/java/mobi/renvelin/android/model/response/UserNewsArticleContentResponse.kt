/*
 * Wraps a response whose data is a list of UserNewsArticleContent, returning an empty list when
 * the base holds none.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.UserNewsArticleContent

class UserNewsArticleContentResponse : BaseResponseModelM<ArrayList<UserNewsArticleContent>>() {
    override fun getData() = super.getData() ?: arrayListOf()
}
