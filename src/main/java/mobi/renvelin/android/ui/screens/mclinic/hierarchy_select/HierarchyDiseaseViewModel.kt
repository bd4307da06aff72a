/*
 * Supplies the hierarchy-select base class with IcodItem data. It wraps each item as an
 * IcodBaseItem tagged with a type, and it fetches three lists from the authenticated ApiV1
 * instance: the top level, the children of a given parent id, and the search results for a query.
 * All three fetches follow the same pattern: a synchronous request that returns the body's data
 * list on success, or logs and throws on failure.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select

import android.util.Log
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.news.IcodItem
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectViewModel
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.BaseItem
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.IcodBaseItem

class HierarchyDiseaseViewModel : HierarchySelectViewModel<IcodItem>() {

    override fun getBaseItemFromGeneric(generic: IcodItem, type: Int): BaseItem<IcodItem> {
        return IcodBaseItem(generic, type)
    }

    override suspend fun getHierarchyTopCall(): ArrayList<IcodItem> {
        val response = ApiV1.getAuthInstance().getIcod(1, 5000, "translations").execute()

        if (response.isSuccessful) {
            return response.body()!!.data
        } else {
            Log.e("BaseViewModel", "Failed to complete request")
            // parseApiError may produce null, and a generic exception is thrown in that case, so a
            // failed response never reaches the caller as a list.
            throw parseApiError(response) ?: Exception("Unknown exception")
        }
    }

    override suspend fun getHierarchyCall(parentId: Int): ArrayList<IcodItem> {
        val response = ApiV1.getAuthInstance().getIcodInner(parentId, 5000, "translations").execute()

        if (response.isSuccessful) {
            return response.body()!!.data
        } else {
            Log.e("BaseViewModel", "Failed to complete request")
            throw parseApiError(response) ?: Exception("Unknown exception")
        }
    }

    override suspend fun getAutocompleteCall(q: String): ArrayList<IcodItem> {
        val response = ApiV1.getAuthInstance().searchIcods(q, 20, "translations").execute()

        if (response.isSuccessful) {
            return response.body()!!.data
        } else {
            Log.e("BaseViewModel", "Failed to complete request")
            throw parseApiError(response) ?: Exception("Unknown exception")
        }
    }



}
