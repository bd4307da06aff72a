/*
 * Picks the screen for a visit from its type and state and loads it into the holding fragment.
 * Call visits and patient remote calls each get their own screen. Other types open the visit
 * screen when they are discussions that auto-call or have started, or when they have not started
 * yet. A started visit of any remaining type goes to a specialization-dependent screen. The visit
 * must not be null.
 */
package mobi.renvelin.android.utils;

import mobi.renvelin.android.constants.VisitType;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteFragment;
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen;

public final class VisitUtils {

    public static void loadVisitScreen(FragmentLoadableScreen holderFragment, ItemVisit visit){
        // Opens the screen without starting a call automatically.
        loadVisitScreen(holderFragment, visit, false);
    }

    public static void loadVisitScreen(FragmentLoadableScreen holderFragment, ItemVisit visit, boolean autoCall) {
        // visit_type_id is compared against VisitType constants, and the two call types are
        // handled before the state checks in the default branch.
        switch (visit.visit_type_id) {
            case VisitType.VISIT_TYPE_CALL: {
                holderFragment.loadScreen(Screen.VISIT_VC, Screen.VISIT_VC.createBundleArgs(visit, autoCall));
                break;
            }
            case VisitType.VISIT_TYPE_PATIENT_REMOTE_CALL: {
                holderFragment.loadScreen(Screen.VISIT_REMOTE_PATIENT, VisitPatientRemoteFragment.createArgs(visit, autoCall));
                break;
            }
            default:
                // Only discussions pass autoCall on; for any other type the flag is ignored in
                // this branch.
                if (autoCall &&
                        visit.visit_type_id == VisitType.VISIT_TYPE_DISCUSSION){
                    holderFragment.loadScreen(Screen.VISIT, Screen.VISIT.createBundleArgs(visit, true));

                } else if (visit.isStarted() &&
                        visit.visit_type_id == VisitType.VISIT_TYPE_DISCUSSION) {
                    holderFragment.loadScreen(Screen.VISIT, Screen.VISIT.createBundleArgs(visit, false));

                } else if (!visit.isStarted()) {
                    holderFragment.loadScreen(Screen.VISIT, Screen.VISIT.createBundleArgs(visit, false));

                } else {
                    // Reached only for started visits that are not discussions; the stored
                    // specialization decides between the in-progress screen and the doctor
                    // questionnaire, which receives just the visit id.
                    if (SPManager.getSpecialization().isMedpred()) {
                        holderFragment.loadScreen(Screen.VISIT_IN_PROGRESS_MED_PRED, Screen.VISIT_IN_PROGRESS_MED_PRED.createBundleArgs(visit));
                    } else {
                        holderFragment.loadScreen(Screen.QUESTIONNAIRE_DOCTOR, Screen.QUESTIONNAIRE_DOCTOR.createBundleArgs(visit.getId()));
                    }
                }
                break;
        }
    }
}
