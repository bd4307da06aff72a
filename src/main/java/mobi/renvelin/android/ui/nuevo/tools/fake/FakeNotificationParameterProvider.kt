/*
 * Supplies Compose previews with two fake `Notification` objects carrying a fixed title,
 * description and logo, built anew on each access.
 */
package mobi.renvelin.android.ui.nuevo.tools.fake

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import mobi.renvelin.android.model.entities.notification.Notification

class FakeNotificationParameterProvider : PreviewParameterProvider<Notification> {

    override val count: Int = 2

    // A fresh set of fake notifications is built on every access
    override val values: Sequence<Notification>
        get() = List(count) { gettt() }.asSequence()

    /**
     * `apply` sets `id` after the object is built, so both items carry id 1 and any id-based
     * lookup cannot tell them apart.
     */
    private fun gettt(): Notification = object : Notification() {
        override fun getTitle() = "Test title"

        override fun getDescription() = "Test description"

        override fun getLogo() = "https://images.example/img/remote/sample-1920w.jpg"

    }.apply { id = 1 }
}
