/*
 * Adapts an IcodItem to BaseItem, taking the title from the item itself and the code from its
 * code_icod field.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data

import mobi.renvelin.android.model.entities.news.IcodItem

class IcodBaseItem(item: IcodItem, type: Int) : BaseItem<IcodItem>(item, type) {

    override fun getTitle(): CharSequence = item.getTitle()

    override fun getCode(): CharSequence? = item.code_icod

}
