/*
 * The same hierarchy-select screen for MedResearchItem. HierarchySelectFragment does the work, and
 * viewModels() creates a fragment-scoped HierarchyMedResearchViewModel lazily on first access.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select

import androidx.fragment.app.viewModels
import mobi.renvelin.android.model.entities.news.MedResearchItem
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectFragment

class HierarchyMedResearchFragment : HierarchySelectFragment<HierarchyMedResearchViewModel, MedResearchItem>() {

    override val vm: HierarchyMedResearchViewModel by viewModels()
}
