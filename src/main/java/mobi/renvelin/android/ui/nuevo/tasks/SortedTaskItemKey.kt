/*
 * Maps a list index to a lazy-list key by passing the task–product pair at that index to the
 * wrapped key function.
 */
package mobi.renvelin.android.ui.nuevo.tasks

import mobi.renvelin.android.model.entities.materials.Material
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract

private class SortedTaskItemKey(
    private val key: (Any) -> Any,
    private val items: List<Pair<MaterialItemContract, Material>>
) : (Int) -> Any {
    /**
     * An index outside the list makes the list lookup throw.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
