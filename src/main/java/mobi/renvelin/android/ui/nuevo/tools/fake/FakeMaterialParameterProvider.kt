/*
 * Supplies Compose previews with fake MaterialItemContract items. `values` calls `gettt` once per
 * `count`, so each access yields two separate objects holding the same fixed data. No state is
 * shared between the items.
 */
package mobi.renvelin.android.ui.nuevo.tools.fake

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract

class FakeMaterialParameterProvider : PreviewParameterProvider<MaterialItemContract> {

    /**
     * Sets how many items `values` builds; with 2, `gettt` runs twice per access.
     */
    override val count: Int = 2

    // A fresh set of fake items is built on every access
    override val values: Sequence<MaterialItemContract>
        get() = List(count) { gettt() }.asSequence()

    private fun gettt(): MaterialItemContract = object : MaterialItemContract{
        override fun getItemLogo(): String
            = "https://images.example/img/remote/sample-1920w.jpg"
        override fun getProductId(): Int
            = 1
        override fun getItemId(): Int
            = 1
        override fun getPoints(): Int
            = 1
        // Start and end times are equal, so any interval taken from them is zero.
        override fun getTimeFrom(): Long
            = 1_000_000_000
        override fun getTimeTo(): Long
            = 1_000_000_000
        override fun getId(): Int
            = 1
        override fun getItemTitle(): String
            = "getItemTitle"
        override fun getMaterialTitle(): String
            = "Title"
        override fun getItemDescription(): String
            = "getItemDescription"
        override fun getItemDate(): Long
            = 100_000_000
        override fun getTaskId(): Int
            = 1

        // A no-op, so previews that trigger it change nothing.
        override fun updateResultTime() {}
    }

}
