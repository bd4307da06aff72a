/*
 * Binds a news item to its click callback so a no-argument onClick can pass that item along.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase

internal class NewsItemClick(
    private val onNewsItemClick: (NewsClinicalInterfase) -> Unit,
    private val item: NewsClinicalInterfase
) : () -> Unit {
    override fun invoke() {
        onNewsItemClick(item)
    }
}
