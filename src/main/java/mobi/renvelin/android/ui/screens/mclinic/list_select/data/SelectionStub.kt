package mobi.renvelin.android.ui.screens.mclinic.list_select.data

/**
 * Заглушка с заголовком из строкового ресурса
 */
data class SelectionStub(
    override val id: Int,
    val titleId: Int
) : BaseSelectableItem()
