/*
 * Singleton callback accepting a UserEventContent; invoke discards the argument and does nothing.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.UserEventContent

internal object HomeScreenPreviewLambda17 :
    Function1<UserEventContent, Unit> {
    override fun invoke(it: UserEventContent) {}
}
