/*
 * Makes a news list key from the id; id 42 becomes "news_42".
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase

internal object NewsItemKey : (NewsClinicalInterfase) -> String {
    override fun invoke(it: NewsClinicalInterfase) = "news_${it.id}"
}
