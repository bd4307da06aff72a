/*
 * Shows one visit's details in a held view and lets the user send a push about that visit to the
 * doctor, at most once per minute from this screen. Callers set the visit and the suggest-time
 * flag, then call updateView to copy values into the views. The setters alone redraw nothing. A
 * tap on the notify button reaches sendPushToDoctor through the holder's onNotify, which disables
 * the button and posts enableBell on the shared handler. destroy cancels the pending request,
 * drops any queued re-enable and unbinds the views, so no view-touching method should run after
 * it.
 */
package mobi.renvelin.android.ui.screens.calendar.visit;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.concurrent.TimeUnit;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.constants.VisitStatus;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.response.EmptyResponse;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.MTimeUtils;
import mobi.renvelin.android.utils.MUiUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

public class VisitDetailsController {
    /**
     * This is 60,000 ms. The notify button stays disabled this long after each tap, whether the
     * request succeeds or not.
     */
    public static final long MINIMUM_DELTA_TIME_BETWEEN_PUSH = TimeUnit.MINUTES.toMillis(1L);
    /**
     * The latest push request. It is cancelled before a new one starts and again in destroy.
     */
    private Call<EmptyResponse> notifCall;
    private ItemVisit visit;
    /**
     * Defaults to true, so the suggest-time button stays visible until setCanSuggestTime(false) is
     * followed by updateView.
     */
    private boolean canSuggestTime = true;
    // Re-enables the notify button once the minimum delay between pushes has passed
    private Runnable enableBell = () -> this.bholder.notifyDoctorBtn.setEnabled(true);
    private Context context;
    private Resources resources;
    private ViewHolder bholder;
    /**
     * A no-argument Handler uses the looper of the constructing thread, so the controller must be
     * created on the main thread for enableBell to touch views.
     */
    private Handler handler;

    public VisitDetailsController(Context context, View view) {
        this.context = context;
        resources = context.getResources();
        bholder = new ViewHolder(view);
        handler = new Handler();
    }

    public void setVisit(ItemVisit visit) {
        this.visit = visit;
    }

    public void updateView() {
        // With no visit set, the views keep whatever they showed before.
        if (visit == null)
            return;
        MUiUtils.setDotColor(bholder.dotView, visit.getStatusColorRes());
        bholder.statusTv.setText(resources.getString(visit.getStatusRes()));
        bholder.statusTv.setTextColor(resources.getColor(visit.getStatusColorRes()));
        bholder.titleTv.setText(visit.getVisit().getTitle());
        bholder.descTv.setText(visit.getVisit().getDescription());
        // A null or empty description hides the field entirely instead of leaving an empty gap.
        bholder.descTv.setVisibility(MGeneralUtils.isNullOrEmpty(visit.getVisit().getDescription()) ? View.GONE : View.VISIBLE);
        bholder.timeTv.setText(MTimeUtils.formatTimeRangeWithExtendedDate(visit.getTimeFromMillis(), visit.getTimeToMillis()));
        bholder.memberTv.setText(visit.getPartner().getPartner().getFullName());
        bholder.visitTypeTv.setText(visit.getVisitTypeString());

        bholder.suggestTimeBtn.setVisibility(canSuggestTime ? View.VISIBLE : View.GONE);
        // Every condition must hold: isMedpred() on the stored specialization, status ACCEPTED, a
        // start today, and isVcVisit() false. For example, an accepted visit that starts tomorrow
        // keeps the button hidden.
        boolean showNotifyBtn = SPManager.getSpecialization().isMedpred() && visit.getStatus() == VisitStatus.ACCEPTED && visit.isStartToday() && !visit.isVcVisit();
        bholder.notifyDoctorBtn.setVisibility(showNotifyBtn ? View.VISIBLE : View.GONE);
    }

    public void setCanSuggestTime(boolean canSuggestTime) {
        this.canSuggestTime = canSuggestTime;
    }

    /**
     * The request is cancelled and the runnable removed before unbinding, because either could
     * otherwise reach the holder's views once they are null.
     */
    public void destroy() {
        ApiUtils.cancelCall(notifCall);
        handler.removeCallbacks(enableBell);
        bholder.unbinder.unbind();
    }

    private void sendPushToDoctor() {
        // Cancelling first means only the latest tap's request can produce the toast.
        ApiUtils.cancelCall(notifCall);
        bholder.notifyDoctorBtn.setEnabled(false);
        // The re-enable is scheduled before the request is sent, so the one-minute lock applies
        // even if creating or sending the call fails.
        handler.postDelayed(enableBell, MINIMUM_DELTA_TIME_BETWEEN_PUSH);
        notifCall = ApiV1.getAuthInstance().sendPushToDoctor(visit.getId());
        // Only success shows feedback here. Failure handling is left to MCallback.
        notifCall.enqueue(new MCallback<EmptyResponse>() {
            @Override
            protected void onSuccess(EmptyResponse body) {
                MGeneralUtils.showToast(R.string.visit_notification_is_sent);
            }
        });
    }

    /**
     * An inner (non-static) class, so that onNotify can call sendPushToDoctor on the owning
     * controller.
     */
    public class ViewHolder {
        @BindView(R.id.visit_description)
        TextView descTv;
        @BindView(R.id.visit_dot)
        View dotView;
        @BindView(R.id.visit_member)
        TextView memberTv;
        @BindView(R.id.notify_doctor_btn)
        View notifyDoctorBtn;
        @BindView(R.id.visit_status)
        TextView statusTv;
        @BindView(R.id.suggest_time)
        TextView suggestTimeBtn;
        @BindView(R.id.visit_time)
        TextView timeTv;
        @BindView(R.id.visit_title)
        TextView titleTv;
        @BindView(R.id.visit_type)
        TextView visitTypeTv;
        private View rootView;
        private Unbinder unbinder;

        @OnClick(R.id.notify_doctor_btn)
        public void onNotify() {
            sendPushToDoctor();
        }

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            // The unbinder is stored so destroy can clear these bindings later.
            unbinder = ButterKnife.bind(this, rootView);
        }
    }
}
