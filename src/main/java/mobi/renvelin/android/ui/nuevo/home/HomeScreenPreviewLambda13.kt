/*
 * Singleton callback accepting a Notification; invoke ignores the argument and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.notification.Notification

internal object HomeScreenPreviewLambda13 :
    Function1<Notification, Unit> {
    override fun invoke(it: Notification) {}
}
