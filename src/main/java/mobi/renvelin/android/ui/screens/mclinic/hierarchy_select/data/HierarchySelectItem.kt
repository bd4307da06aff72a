/*
 * Generic wrapper over any item; subclasses supply a title and an optional code.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data

abstract class HierarchySelectItem<T>(val item : T) {
    abstract fun getTitle() : CharSequence
    abstract fun getCode() : CharSequence?
}
