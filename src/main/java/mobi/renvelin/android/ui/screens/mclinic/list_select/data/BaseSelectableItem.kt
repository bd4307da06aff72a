package mobi.renvelin.android.ui.screens.mclinic.list_select.data

/**
 * Базовый класс для элементов списка с поддержкой выбора.
 */
abstract class BaseSelectableItem {
    abstract val id: Int

    /**
     * The id under the name the pickers and requests read.
     */
    val id_2: Int
        get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseSelectableItem) return false
        return id == other.id
    }

    /**
     * Returns the id so that hashCode agrees with the id-only equality above.
     */
    override fun hashCode(): Int {
        return id
    }
}
