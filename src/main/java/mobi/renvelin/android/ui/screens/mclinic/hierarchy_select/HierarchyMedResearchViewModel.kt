/*
 * Backs the medical-research picker by fetching entries from the authenticated API through three
 * blocking calls: the top level, the children of a parent id, and a text search. Each call passes
 * "translations" and sorts the results by their translated title. On failure, each call throws the
 * error parsed from the response, or a generic exception if nothing could be parsed. The base view
 * model decides when each call runs and what type code each result is wrapped with.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select

import android.util.Log
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.news.MedResearchItem
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectViewModel
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.BaseItem
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.MedResearchBaseItem

class HierarchyMedResearchViewModel : HierarchySelectViewModel<MedResearchItem>() {

    /**
     * Pairs the fetched entry with the type code supplied by the base class, so rows with the same
     * entry but different codes stay distinct.
     */
    override fun getBaseItemFromGeneric(generic: MedResearchItem, type: Int): BaseItem<MedResearchItem> {
        return MedResearchBaseItem(generic, type)
    }

    override suspend fun getHierarchyTopCall(): List<MedResearchItem> {
        val response = ApiV1.getAuthInstance()
            .getMedResearch(1, 5000, "translations")
            .execute()

        if (response.isSuccessful) {
            // Sorting by the translated title makes the list order independent of the server's
            // order. The `!!` requires a successful response to carry a body.
            return response.body()!!.data.sortedBy {
                it.translation.title
            }
        } else {
            Log.e("BaseViewModel", "Failed to complete request")
            // If the error parses, that exception is thrown; otherwise control falls through to
            // the generic one, so this branch never returns a list.
            parseApiError(response)?.let {
                throw it
            }
            throw Exception("Unknown exception")
        }

    }

    /**
     * Follows the same flow as the top-level call, but asks for the entries under parentId.
     */
    override suspend fun getHierarchyCall(parentId: Int): List<MedResearchItem> {
        val response = ApiV1.getAuthInstance()
            .getMedResearchInner(
                parentId,
                5000,
                "translations"
            ).execute()

        if (response.isSuccessful) {
            return response.body()!!.data.sortedBy {
                it.translation.title
            }
        } else {
            Log.e("BaseViewModel", "Failed to complete request")
            parseApiError(response)?.let {
                throw it
            }
            throw Exception("Unknown exception")
        }
    }

    /**
     * Sends the raw query with 20 in place of the 5000 used by the other calls, and then sorts the
     * same way.
     */
    override suspend fun getAutocompleteCall(q: String): List<MedResearchItem> {
        val response = ApiV1.getAuthInstance()
            .searchMedResearch(
                q,
                20,
                "translations"
            ).execute()

        if (response.isSuccessful) {
            return response.body()!!.data.sortedBy {
                it.translation.title
            }

        } else {
            Log.e("BaseViewModel", "Failed to complete request")
            parseApiError(response)?.let {
                throw it
            }
            throw Exception("Unknown exception")
        }
    }

}
