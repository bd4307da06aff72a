/*
 * Supplies a lazy-list item key by applying the wrapped key function to the task at the requested
 * index.
 */
package mobi.renvelin.android.ui.nuevo.tasks

import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract

private class GroupedTaskItemKey(
    private val key: (Any) -> Any,
    private val items: List<MaterialItemContract>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
