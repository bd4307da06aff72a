package mobi.renvelin.android.ui.screens.mclinic.list_select.data

/**
 * Обычный элемент списка с состоянием выбора
 */
data class SelectableItem(
    override val id: Int,
    val title: String,
    var selected: Boolean = false
) : BaseSelectableItem()
