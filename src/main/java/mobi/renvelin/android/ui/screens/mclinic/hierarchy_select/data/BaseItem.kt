/*
 * Wraps a selectable item with a mutable type; subclasses supply the title and code, and the id
 * defaults to the item's id_2.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data

import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem

abstract class BaseItem <T : BaseSelectableItem> (val item : T, var type : Int){
    open fun getId() = item.id_2
    abstract fun getTitle() : CharSequence
    abstract fun getCode() : CharSequence?
}
