/*
 * Builds a selectable list from items of type T, moving preselected entries to the top under one
 * header stub and putting a second stub before the rest. The list LiveData drives both the derived
 * selection and the filtered view, and filteredSpecs recomputes whenever the list or the filter
 * text changes. loadList posts its result, so observers update asynchronously.
 */
package mobi.renvelin.android.ui.screens.mclinic.list_select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectionStub

class MclinicSelectItemsViewModel<T : ListSelectable> : BaseViewModel() {

    val list = MutableLiveData<List<BaseSelectableItem>>()

    /**
     * Recomputed on each list change; stubs are dropped, leaving only checked items.
     */
    val selectedSpecializations: LiveData<List<SelectableItem>> = list.map { list -> list
        .filter { it is SelectableItem && it.selected }
        .map { it as SelectableItem }
    }

    var filter = MutableLiveData<CharSequence>()

    val filteredSpecs = MediatorLiveData<List<BaseSelectableItem>>().apply {
        // Keeps stubs and selected items, otherwise matches titles case-insensitively
        fun applyFilter(filter: CharSequence?, list: List<BaseSelectableItem>): List<BaseSelectableItem> {
            return if (filter.isNullOrEmpty()) {
                list
            } else {
                list.filter {
                    when (it) {
                        is SelectionStub -> true
                        is SelectableItem -> it.selected || it.title.contains(filter, true)
                        else -> false
                    }
                }
            }
        }

        addSource(list) {
            setValue(applyFilter(filter.value, it))
        }
        // Before any list has loaded, filtering runs on an empty list.
        addSource(filter) { newFilter ->
            setValue(applyFilter(newFilter, list.value ?: emptyList()))
        }
    }

    val isLoading = MutableLiveData<Boolean>(false)

    /**
     * Each item's id must be non-null or the !! throws; selectedIds with no matching item are
     * ignored.
     */
    fun loadList(list1: List<T>, selectedIds: List<Int>) {

        val allList = list1
            .map<T, BaseSelectableItem> { SelectableItem(it.id!!, it.getSelectableTitle(), false) }
            .toMutableList()

        // Add first
        val arrayOfSelections = selectedIds
            .filter { selId ->
                allList.find { it.id == selId } != null
            }

        // spIndex counts the selections already placed, so selected items stay in selectedIds
        // order at the top.
        var spIndex = 0
        var duplicate: SelectableItem
        for (selected in arrayOfSelections) {
            duplicate = allList.find { it.id == selected }!! as SelectableItem
            duplicate.selected = true
            allList.remove(duplicate)
            allList.add(spIndex++, duplicate)
        }
        // Example: items 1,2,3 with selectedIds [3] give [3,1,2], then [stub -1,3,1,2].
        allList.add(0, SelectionStub(-1, R.string.mclinic_select_list_selected))

        // In that example the last selected item is at index 1, so stub -2 goes at 2; with no
        // selection it follows stub -1 directly.
        val spSelectedIndex = allList.indexOfLast { it is SelectableItem && it.selected }
        if (spSelectedIndex == -1) {
            allList.add(1, SelectionStub(-2, R.string.mclinic_select_list_available))
        } else {
            allList.add(spSelectedIndex + 1, SelectionStub(-2, R.string.mclinic_select_list_available))
        }

        // postValue delivers later on the main thread, so list.value is not yet updated when this
        // returns.
        list.postValue(allList)
    }
}
