/*
 * Click handler for accepting one incoming visit. It does nothing while any request runs. It shows
 * an info dialog for a blocked specialization. Otherwise it hands the visit to the fragment's
 * shared VisitViewModel and starts the overlap check.
 */
package mobi.renvelin.android.ui.screens.calendar

import androidx.compose.runtime.State
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.SPManager

internal class AcceptVisitAction(
    private val fragment: IncomingVisitsFragment,
    private val visit: ItemVisit,
    private val acceptProgress: State<Boolean>,
    private val cancelProgress: State<Boolean>
) : (()-> Unit) {
    override fun invoke() {
        // Ignored while an accept or cancel request is still running
        if (acceptProgress.value || cancelProgress.value) {
            return
        }
        // A blocked specialization only sees an info dialog, so no request is made and the view
        // model is left untouched.
        if (SPManager.getSpecialization().isMpBlocked) {
            val context = fragment.requireContext()
            val message = fragment.getString(R.string.visits_only_through_crm)
            DialogHelper.createInfoDialog(context, message)
        } else {
            fragment.visitsVm.visit.value = visit
            // Accepting goes through the overlap check, and the Yes button of the fragment's
            // confirmDialog observer calls accept.
            fragment.visitsVm.ensureCrossVisit()
        }
    }

}
