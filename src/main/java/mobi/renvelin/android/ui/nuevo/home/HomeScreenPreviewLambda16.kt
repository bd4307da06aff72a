/*
 * Singleton callback accepting a NewsClinicalInterfase value; invoke ignores it and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase

internal object HomeScreenPreviewLambda16 :
    Function1<NewsClinicalInterfase, Unit> {
    override fun invoke(it: NewsClinicalInterfase) {}
}
