/*
 * Accepts a NewsClinicalInterfase and discards it, filling a click parameter with no side effect.
 */
package mobi.renvelin.android.ui.nuevo.materials

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase

internal object MaterialTabsScreenPreviewNewsClick : (NewsClinicalInterfase) -> Unit {
    override fun invoke(it: NewsClinicalInterfase) {
        //NO-OP
    }
}
