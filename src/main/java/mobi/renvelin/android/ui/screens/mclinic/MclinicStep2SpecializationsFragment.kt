/*
 * Specialization step of the mclinic flow, reusing the generic selection fragment for
 * Specialization entries.
 */
package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.entities.Specialization
import mobi.renvelin.android.ui.screens.mclinic.list_select.MclinicSelectItemsFragment

class MclinicStep2SpecializationsFragment :
    MclinicSelectItemsFragment<Specialization>()
