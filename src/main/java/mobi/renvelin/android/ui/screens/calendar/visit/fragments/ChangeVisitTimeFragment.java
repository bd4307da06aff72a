/*
 * Screen for proposing a new time for an existing visit. The fragment reads the visit from its
 * arguments and shows the current time range. It hands time selection to a ChangeTimeController
 * seeded with the visit start, duration and type. Tapping suggest sends the controller's chosen
 * range to a change-time endpoint that depends on the visit type, then goes back on success. The
 * pending request is kept in timeCall so that a new tap or view destruction cancels it.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.constants.VisitType;
import mobi.renvelin.android.model.base.MessageResponse;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.request.ChangeVisitTimeRequest;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.ChangeTimeController;
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MTimeUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_change_visit_time)
public class ChangeVisitTimeFragment extends MainBaseFragment<ChangeVisitTimeFragment.ViewHolder> {
    private ItemVisit visit;
    private ChangeTimeController changeTimeController;
    /**
     * The in-flight change-time request, or null before the first tap; it is cancelled on each new
     * tap and in onDestroyView.
     */
    private Call<MessageResponse> timeCall;

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void unpackArguments(Bundle args) {
        visit = args.getParcelable("args_visit");
        if (visit == null) {
            // With no visit argument, an empty ItemVisit is used so that later getters have an
            // object to read.
            visit = new ItemVisit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppBarTitle(getString(R.string.visit_calendar));
        bholder.currentTimeTv.setText(MTimeUtils.formatTimeRangeWithExtendedDate(visit.getTimeFromMillis(), visit.getTimeToMillis()));

        // The controller starts at the visit's current start time, and setHasInitialTime marks
        // that time as preset. It must be configured before create inflates its views into
        // visitLayout.
        changeTimeController = new ChangeTimeController(getContext(), visit.getTimeFromMillis(), getParentFragmentManager());
        changeTimeController.setInitialDuration(visit.getDurationMillis());
        changeTimeController.setVisitType(visit.getVisitTypeId());
        changeTimeController.setHasInitialTime(true);
        changeTimeController.create(bholder.visitLayout, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled along with the controller, so no response callback touches the
        // destroyed views.
        changeTimeController.destroy();
        ApiUtils.cancelCall(timeCall);
    }

    private void suggestTime() {
        // Any earlier request is cancelled before a new one starts, so only the latest suggestion
        // can complete.
        ApiUtils.cancelCall(timeCall);
        bholder.suggestBtn.showProgress(true);
        // Discussion visits use the conference endpoint; every other type uses the regular visit
        // endpoint. Both send the selected range in seconds.
        if (visit.visit_type_id == VisitType.VISIT_TYPE_DISCUSSION) {
            timeCall = ApiV1.getAuthInstance().changeConferenceVisitTime(
                    visit.getId(),
                    new ChangeVisitTimeRequest(
                            changeTimeController.getTimeFromInSec(),
                            changeTimeController.getTimeToInSec()
                    )
            );
        } else {
            timeCall = ApiV1.getAuthInstance().changeVisitTime(
                    visit.getId(),
                    new ChangeVisitTimeRequest(
                            changeTimeController.getTimeFromInSec(),
                            changeTimeController.getTimeToInSec()
                    )
            );
        }
        timeCall.enqueue(new MCallback<MessageResponse>() {
            @Override
            protected void onSuccess(MessageResponse body) {
                backPressed();
            }

            @Override
            protected void onFinally() {
                // onFinally runs on success and on failure; the check skips touching the button
                // once the fragment is gone.
                if (!isAlive()) {
                    return;
                }
                bholder.suggestBtn.showProgress(false);
            }
        });
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.visit_layout)
        View visitLayout;
        @BindView(R.id.visit_time_current)
        TextView currentTimeTv;
        @BindView(R.id.suggest_btn)
        ButtonWithLoader suggestBtn;

        public ViewHolder(View root) {
            super(root);
        }

        @OnClick(R.id.suggest_btn)
        public void onSuggestClick() {
            // When the specialization is blocked for this flow and the visit is a call, an info
            // dialog is shown and no request is made.
            if (SPManager.getSpecialization().isMpBlocked() && visit.visit_type_id == VisitType.VISIT_TYPE_CALL) {
                DialogHelper.createInfoDialog(requireContext(), getString(R.string.visits_only_through_crm), () -> null);
                return;
            }
            suggestTime();
        }
    }

}
