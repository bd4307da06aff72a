/*
 * Shows an incoming call with the partner's title and buttons to accept or decline it through the
 * VC manager held by AppLoader. onViewCreated marks a meeting as in progress on
 * CallNotificationService and fills in the title. Declining cancels the call for the manager's
 * current call visit id and clears that flag, while accepting hands the fragment's context to the
 * manager.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.call;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.services.call.CallNotificationService;
import mobi.renvelin.android.ui.base.MainBaseFragment;

@Container(layout = R.layout.fragment_incoming_call)
public class IncomingCallFragment extends MainBaseFragment<IncomingCallFragment.ViewHolder> {

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.title)
        TextView titleTv;

        @OnClick(R.id.cancel_btn)
        void onCancel() {
            // Only the decline path resets the meeting flag. Accepting leaves it set.
            AppLoader.getVcManager().cancelCall(AppLoader.getVcManager().getCallVisitId());
            CallNotificationService.Companion.setMeetingInProgress(false);
        }

        @OnClick(R.id.accept_btn)
        void onAccept() {
            AppLoader.getVcManager().acceptCall(IncomingCallFragment.this.getContext());
        }

        public ViewHolder(View view) {
            super(view);
        }
    }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The flag is set as soon as the view exists, before any button is pressed.
            CallNotificationService.Companion.setMeetingInProgress(true);
            bholder.titleTv.setText(AppLoader.getVcManager().getPartnerTitle());
        }

        @Override
        protected IncomingCallFragment.ViewHolder onCreateViewHolder(View view) {
            return new ViewHolder(view);
        }
}
