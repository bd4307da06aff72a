/*
 * Contract for parcelable items that have an optional id and a title for selection lists.
 */
package mobi.renvelin.android.ui.screens.mclinic.list_select

import android.os.Parcelable

interface ListSelectable : Parcelable {

    val id: Int?

    fun getSelectableTitle(): String

}
