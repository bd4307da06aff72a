/*
 * Drives a picker that walks down a tree of selectable items, with a text search mode beside it.
 * loadList records the chosen parent, trims the breadcrumb queue back to it and fetches that
 * parent's children on the IO dispatcher. loadAutocomplete switches to search mode and fetches
 * matches for the query. Both loaders first cancel the other's running job, so only the newest
 * request updates state. finalList merges queue, list, mode and autocompleteList into one display
 * list whose contents depend on the mode. Subclasses supply the three fetch calls and the mapping
 * to BaseItem.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.BaseItem
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem

abstract class HierarchySelectViewModel<T : BaseSelectableItem> : BaseViewModel() {

    /**
     * Jobs are kept so that cancelJobs can stop a stale request before a new one starts.
     */
    private var autocomleteScope: Job? = null
    private var hierarchyScope: Job? = null

    val parent = MutableLiveData<T?>(null)
    val list = MutableLiveData<List<T>?>(null)
    val progress = MutableLiveData(false)

    /**
     * Breadcrumb path from the root to the current parent. It is shown in grey ahead of the
     * children.
     */
    val queue = MutableLiveData<List<T>>(emptyList())
    val search = MutableLiveData<CharSequence>("")
    val autocompleteList = MutableLiveData<List<T>>(emptyList())

    val mode = MutableLiveData<Mode>(Mode.Hierarchy)

    val finalList = buildFinalData()

    val selected = SingleLiveEvent<T>()


   /**
    * A null item reloads the current parent, or the top level if there is none. In Autocomplete
    * mode, a tap selects the item at once and nothing is loaded.
    */
   fun loadList(item: T?) {
      cancelJobs()

       if(mode.value == Mode.Autocomplete){
           selected.postValue(item)
           return
       }

       val list = queue.value?.toMutableList() ?: mutableListOf()

       if(item != null){
           parent.value = item
       }

       progress.value = true


       // Example: queue [A,B,C] and item B give index 1. B and C are removed, then B is added
       // back, leaving [A,B].
       val itemIndex = parent.value?.let { p -> list.indexOfFirst{ it.id == p.id } } ?: -1

       if(itemIndex != -1 ){

           val toRemove = list.filterIndexed{index: Int, _ ->  itemIndex <= index }

           list.removeAll(toRemove)
       }

       parent.value?.also { list.add(it) }

       queue.value = list

       hierarchyScope = viewModelScope.launch(Dispatchers.IO) {

           try {
               val data  = if(parent.value == null) getHierarchyTopCall() else getHierarchyCall(parent.value?.id?: 1)

               // Empty children in Hierarchy mode mean the parent is a leaf, so the parent itself
               // is emitted as the selection.
               if(data.isNotEmpty() || mode.value != Mode.Hierarchy)
                   this@HierarchySelectViewModel.list.postValue(data)
               else
                   selected.postValue(parent.value) // автоматически вернутся назад

           }catch (e: Exception){
               error.postValue(e)

           }finally {
               progress.postValue(false)
           }
       }
    }

    fun loadAutocomplete(q: String ){
        cancelJobs()

        // An empty query only restores Hierarchy mode. finalList then shows the queue and list
        // again without refetching.
        if(q.isEmpty()){
            mode.value = Mode.Hierarchy
            return
        }else{
            mode.value = Mode.Autocomplete
        }

        progress.value = true

        val list = queue.value!!.toMutableList()

        // The current parent is appended only if it is absent, so the path still ends with it when
        // search is left.
        parent.value?.also { p -> if (list.none { it.id == p.id }) list.add(p) }

        queue.value = list

        autocomleteScope = viewModelScope.launch(Dispatchers.IO) {

            try {

                val autocompleteData = getAutocompleteCall(q)
                // A job cancelled by a newer request drops its result instead of overwriting newer
                // data.
                if (isActive) autocompleteList.postValue(autocompleteData)

            }catch (e: Exception){
                error.postValue(e)
            }finally {
                progress.postValue(false)
            }
        }

    }



    abstract suspend fun getHierarchyTopCall(): List<T>
    abstract suspend fun getHierarchyCall(parentId: Int): List<T>
    abstract suspend fun getAutocompleteCall(q: String): List<T>
    abstract fun getBaseItemFromGeneric(generic: T, type: Int): BaseItem<T>

    private fun cancelJobs(){
        hierarchyScope?.cancel()
        autocomleteScope?.cancel()
    }


    /**
     * Keeps the last mapped value of each source, and rebuilds the whole list whenever any one
     * source changes.
     */
    private fun buildFinalData(): MediatorLiveData<List<BaseItem<T>>>{

        val data = MediatorLiveData<List<BaseItem<T>>>()

        var queueItems = emptyList<BaseItem<T>>() // контейнер для последних данных queue
        var listItems = emptyList<BaseItem<T>>() // контейнер для последних данных list
        var modeValue: Mode = Mode.Hierarchy

        var autocompleteItems = emptyList<T>()

        fun update(){

            // Hierarchy mode shows the queue followed by the children. Autocomplete mode shows
            // only the search results, typed TYPE_INNER.
            val baseData  = if(modeValue is Mode.Hierarchy){
                val toReturn = queueItems.toMutableList()
                toReturn.addAll(listItems)
                toReturn.toList()
            }else {
                val toReturn = autocompleteItems.map{ getBaseItemFromGeneric(it, TYPE_INNER) }
                toReturn.toList()
            }

            data.value = baseData
        }

        data.addSource(queue) {
            // Queue entries are mapped as TYPE_GREY, which getICodeColorRes renders in grey.
            queueItems = it.map{ item ->  getBaseItemFromGeneric( item, TYPE_GREY) }
            update()
        }

        data.addSource(list) {  list ->
            listItems = list?.map{ item -> getBaseItemFromGeneric( item, TYPE_LIST) } ?: emptyList()
            update()
        }

        data.addSource(mode) { mode ->
            modeValue = mode
            update()
        }

        data.addSource(autocompleteList) { list ->
            autocompleteItems = list
            update()
        }

        return data
    }

    sealed class Mode{
        object Hierarchy: Mode()
        object Autocomplete: Mode()
    }


    companion object {
        const val TYPE_LIST = 1
        const val TYPE_INNER = 2
        const val TYPE_GREY = 3


        @JvmStatic
        public fun getICodeColorRes(type: Int): Int {
            return if(type == TYPE_LIST || type == TYPE_INNER)
                R.color.mclinic_select_hierarchy_black
            else
                R.color.mclinic_select_hierarchy_grey
        }

        @JvmStatic
        public fun getICodeTextColorRes(type: Int): Int{
            return if(type == TYPE_LIST || type == TYPE_INNER)
                R.color.mclinic_select_hierarchy_blue
            else
                R.color.mclinic_select_hierarchy_grey
        }

    }
}
