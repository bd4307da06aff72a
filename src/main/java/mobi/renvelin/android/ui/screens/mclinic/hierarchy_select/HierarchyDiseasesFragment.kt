/*
 * Screen for picking an IcodItem from a hierarchy. HierarchySelectFragment supplies all the
 * behaviour, and viewModels() binds the view model to this fragment's scope.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select

import androidx.fragment.app.viewModels
import mobi.renvelin.android.model.entities.news.IcodItem
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectFragment

class HierarchyDiseasesFragment : HierarchySelectFragment<HierarchyDiseaseViewModel, IcodItem>() {

    override val vm: HierarchyDiseaseViewModel by viewModels()
}
