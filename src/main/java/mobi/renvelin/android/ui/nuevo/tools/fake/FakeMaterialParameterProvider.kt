package mobi.renvelin.android.ui.nuevo.tools.fake

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract

class FakeMaterialParameterProvider : PreviewParameterProvider<MaterialItemContract> {

    /**
     * Drives how many items values yields; Compose renders one preview per value, so 2 gives two
     * identical previews.
     */
    override val count: Int = 2

    // A fresh set of fake items is built on every access
    override val values: Sequence<MaterialItemContract>
        get() = List(count) { gettt() }.asSequence()

    /**
     * Each call builds a new anonymous item with the same constants, so every preview shows the
     * same data.
     */
    private fun gettt(): MaterialItemContract = object : MaterialItemContract{
        override val itemLogo: String
            get() = "https://images.example/img/remote/sample-1920w.jpg"
        override val productId: Int
            get() = 1
        override val itemId: Int
            get() = 1
        override val points: Int
            get() = 1
        // timeFrom equals timeTo, giving a zero-length time range.
        override val timeFrom: Long
            get() = 1_000_000_000
        override val timeTo: Long
            get() = 1_000_000_000
        override val id: Int
            get() = 1
        override val itemTitle: String
            get() = "getItemTitle"
        override val materialTitle: String
            get() = "Title"
        override val itemDescription: String
            get() = "getItemDescription"
        override val itemDate: Long
            get() = 100_000_000
        override val taskId: Int
            get() = 1

        // No-op, so rendering a preview never changes the item.
        override fun updateResultTime() {}
    }

}
