/*
 * Hosts the Zoom SDK meeting screen for a visit call and shows a waiting overlay with a countdown
 * bar while the partner has not joined. In onCreate, the screen flags the meeting as in progress,
 * builds the overlay and registers an in-meeting listener. Each participant join or leave
 * re-checks the user count through updateWaitingView, which starts or stops the shared timer
 * runnable. If no second participant arrives before IDLE_TIMEOUT, the runnable cancels the call.
 * When a chat id is set, the screen can also open a chat fragment on top of the meeting. onDestroy
 * clears the in-progress flag, unregisters the listener and stops the timer.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.call;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.calls.VCManager;
import mobi.renvelin.android.services.call.CallNotificationService;
import mobi.renvelin.android.ui.base.SingleClickHelper;
import mobi.renvelin.android.ui.screens.communication.chat.ChatFragment;
import mobi.renvelin.android.ui.screens.mclinic.util.ToastUtils;

import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus;
import us.zoom.sdk.NewMeetingActivity;
import us.zoom.sdk.VideoQuality;
import us.zoom.sdk.ZoomSDK;

public class MyMeetingActivity extends NewMeetingActivity {
    /**
     * Delay in milliseconds between timer runs, so the progress bar is refreshed twice a second.
     */
    private static final long IDLE_TICK = 500L;
    /**
     * Waiting limit in milliseconds (50 s); it is both the divisor for the progress percentage and
     * the point at which the call is cancelled.
     */
    private static final long IDLE_TIMEOUT = 50000L;
    private ProgressBar progressBar;
    private View waitingView;
    private Handler handler;
    private Runnable runnable;
    private InMeetingServiceListener inMeetingServiceListener;
    /**
     * Wall-clock time at which the current waiting period began; startWaiting sets it and the
     * runnable measures elapsed time from it.
     */
    private long startWaitingTime = 0L;
    /**
     * True while the timer runnable is scheduled; it keeps startWaiting and stopWaiting from
     * posting the runnable twice or removing it twice.
     */
    private boolean isWaiting;

    public MyMeetingActivity() {
        this.handler = new Handler();
        // Timer loop that reposts itself every IDLE_TICK. Progress is 100 * elapsed /
        // IDLE_TIMEOUT, so 25000 ms elapsed gives 50 and 50000 ms gives 100. It stops only through
        // stopWaiting or the timeout branch.
        this.runnable = new Runnable() {
            public void run() {
                long currentTime = System.currentTimeMillis() - MyMeetingActivity.this.startWaitingTime;
                // On API 24 and above, the two-argument setProgress animates the change; older
                // versions only have the plain setter.
                if (Build.VERSION.SDK_INT >= 24) {
                    MyMeetingActivity.this.progressBar.setProgress((int) ((100L * currentTime) / MyMeetingActivity.IDLE_TIMEOUT), true);
                } else {
                    MyMeetingActivity.this.progressBar.setProgress((int) ((100L * currentTime) / MyMeetingActivity.IDLE_TIMEOUT));
                }
                // Timeout path: it clears the global calling flag, stops the loop without
                // rescheduling, cancels the current visit call and tells the user the partner is
                // not responding.
                if (currentTime >= MyMeetingActivity.IDLE_TIMEOUT) {
                    VCManager.isCalling.set(false);
                    MyMeetingActivity.this.stopWaiting();
                    AppLoader.getVcManager().cancelCall(AppLoader.getVcManager().getCallVisitId());
                    ToastUtils.INSTANCE.showToastLong(MyMeetingActivity.this.getString(R.string.partner_not_responding), MyMeetingActivity.this.getApplicationContext());
                } else {
                    MyMeetingActivity.this.handler.postDelayed(MyMeetingActivity.this.runnable, MyMeetingActivity.IDLE_TICK);
                }
            }
        };
        // Only the join and leave callbacks act; every other listener method is an intentionally
        // empty implementation of the SDK interface.
        this.inMeetingServiceListener = new InMeetingServiceListener() {
            public void onSinkMeetingVideoQualityChanged(VideoQuality level, long userId) {
            }

            public void onMeetingUserUpdated(long userId) {
            }

            public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error) {
            }

            public void onUserAudioTypeChanged(long userId) {
            }

            public void onMyAudioSourceTypeChanged(int type) {
            }

            public void onLowOrRaiseHandStatusChanged(long userId, boolean isLowerHand) {
            }

            public void onChatMessageReceived(InMeetingChatMessage msg) {
            }

            public void onChatMsgDeleteNotification(String msgID, ChatMessageDeleteType deleteBy) {
            }

            public void onSilentModeChanged(boolean inSilentMode) {
            }

            public void onRecordingStatus(InMeetingServiceListener.RecordingStatus status) {
            }

            public void onLocalRecordingStatus(long userId, InMeetingServiceListener.RecordingStatus status) {
            }

            public void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler iRequestLocalRecordingPrivilegeHandler) {
            }

            public void onUserNamesChanged(List<Long> users) {
            }

            public void onFreeMeetingReminder(boolean isOrignalHost, boolean canUpgrade, boolean isFirstGift) {
            }

            public void onFreeMeetingUpgradeToGiftFreeTrialStart() {
            }

            public void onFreeMeetingUpgradeToGiftFreeTrialStop() {
            }

            public void onMeetingLockStatus(boolean isLocked) {
            }

            public void onShareMeetingChatStatusChanged(boolean isDisabled) {
            }

            public void onMeetingLeaveComplete(long ret) {
            }

            public void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler) {
            }

            public void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {
            }

            public void onWebinarNeedRegister(String registerUrl) {
            }

            public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {
            }

            public void onMeetingFail(int errorCode, int internalErrorCode) {
            }

            public void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String gifUrl) {
            }

            public void onFreeMeetingUpgradeToProMeeting() {
            }

            public void onClosedCaptionReceived(String s, long l) {
            }

            public void onHostAskUnMute(long userId) {

            }

            public void onHostAskStartVideo(long userId) {

            }

            public void onAllowParticipantsStartVideoNotification(boolean b) {

            }

            public void onAllowParticipantsShareWhiteBoardNotification(boolean b) {

            }

            public void onAllowParticipantsRenameNotification(boolean b) {

            }

            public void onAllowParticipantsUnmuteSelfNotification(boolean b) {

            }

            public void onMeetingHostChanged(long userId) {

            }

            public void onAllHandsLowered() {

            }

            public void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus status) {

            }

            public void onSinkAllowAttendeeChatNotification(int i) {

            }

            public void onSinkAttendeeChatPriviledgeChanged(int i) {

            }

            public void onUserVideoStatusChanged(long l, VideoStatus videoStatus) {

            }

            public void onUserAudioStatusChanged(long l, AudioStatus audioStatus) {
            }

            public void onActiveSpeakerVideoUserChanged(long l) {
            }

            public void onActiveVideoUserChanged(long l) {
            }

            @Override
            public void onUserNetworkQualityChanged(long l) {
            }

            @Override
            public void onHostVideoOrderUpdated(List<Long> list) {

            }

            @Override
            public void onFollowHostVideoOrderChanged(boolean b) {

            }

            @Override
            public void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege) {

            }

            public void onLocalVideoOrderUpdated(List<Long> list) {

            }

            @Override
            public void onSpotlightVideoChanged(List<Long> list) {
            }

            public void onSpotlightVideoChanged(boolean b) {

            }

            public void onUserNameChanged(long l, String s) {
            }

            public void onPermissionRequested(String[] strings) {
            }

            public void onInvalidReclaimHostkey() {
            }

            public void onMeetingCoHostChanged(long l) {
            }

            public void onMeetingCoHostChange(long userId, boolean isCoHost) {
            }

            public void onMeetingUserJoin(List<Long> lstUserID) {
                // The overlay is updated before the join is reported, so a second participant
                // hides it and stops the timer right away.
                MyMeetingActivity.this.updateWaitingView();
                VCManager.updateStartedAt(lstUserID, AppLoader.getVcManager().getCallVisitId());
            }

            public void onMeetingUserLeave(List<Long> lstUserID) {
                // If a leave drops the count below two, updateWaitingView shows the overlay again
                // and starts a fresh waiting period.
                MyMeetingActivity.this.updateWaitingView();
                VCManager.updateLeave(lstUserID, AppLoader.getVcManager().getCallVisitId());
            }

            public void onMeetingActiveVideo(long userId) {
            }

            public void onInMeetingUserAvatarPathUpdated(long userId) {
            }

            public void onParticipantProfilePictureStatusChange(boolean isOn) {

            }

            @Override
            public void onSuspendParticipantsActivities() {

            }

            @Override
            public void onAICompanionActiveChangeNotice(boolean active) {
            }
        };
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This flag stays true until onDestroy resets it.
        CallNotificationService.Companion.setMeetingInProgress(true);
        // The overlay must exist before the listener is registered, because join and leave
        // callbacks call updateWaitingView, which reads waitingView.
        createWaitingView();
        addInMeetingServerListener(true);

        View resizeIcon = findViewById(R.id.chatControls);
        // Chat controls are shown only when a chat id is set globally; otherwise they are hidden.
        if (VCManager.chat_id != null) {
            resizeIcon.setVisibility(View.VISIBLE);
            View meetingWrapper = findViewById(R.id.meetingWrapper);
            SingleClickHelper.onClick(findViewById(R.id.gotoChatButton), () -> {
                // The meeting wrapper is hidden while any fragment is on the back stack and shown
                // again once the stack is empty, so the chat fragment covers the meeting.
                getSupportFragmentManager().addOnBackStackChangedListener(() -> {
                    meetingWrapper.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
                });
                Bundle args = new Bundle();
                // The chat fragment reads the chat id from this argument key.
                args.putString("args_complex_chat_id", VCManager.chat_id);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, ChatFragment.class, args, "chat_from_video")
                        .addToBackStack("test")
                        .commit();
                // The click callback requires a return value, so null is returned.
                return null;
            });
        } else if (resizeIcon != null) {
            resizeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open chat fragment, and leaves the meeting screen only when the
        // fragment back stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    public void onDestroy() {
        CallNotificationService.Companion.setMeetingInProgress(false);
        // The listener is unregistered and the timer stopped before the base class tears down, so
        // no callback or tick reaches this screen after destruction.
        addInMeetingServerListener(false);
        stopWaiting();
        super.onDestroy();
    }

    /**
     * Always removes the listener first, which keeps registration single on repeated calls.
     * Passing false only unregisters. If the SDK has no in-meeting service, the method does
     * nothing.
     */
    private void addInMeetingServerListener(boolean isRegister) {
        InMeetingService service = ZoomSDK.getInstance().getInMeetingService();
        if (service == null) {
            return;
        }
        service.removeListener(inMeetingServiceListener);
        if (isRegister) {
            service.addListener(inMeetingServiceListener);
        }
    }

    /**
     * Inflates the overlay once, without a parent, so that updateWaitingView can attach it to the
     * window decor view and detach it again. The title shows the partner name from the call
     * manager.
     */
    private void createWaitingView() {
        waitingView = MyMeetingActivity.this.getLayoutInflater().inflate(R.layout.layout_meeting_waiting, null);
        TextView title = waitingView.findViewById(R.id.title);
        title.setText(AppLoader.getVcManager().getPartnerTitle());
        progressBar = waitingView.findViewById(R.id.progress_bar);
    }

    /**
     * Waiting means fewer than two users are in the meeting, or the SDK returned no list. With one
     * user, the overlay is attached and the timer starts; with two or more, it is removed and the
     * timer stops.
     */
    private void updateWaitingView() {
        InMeetingService service = ZoomSDK.getInstance().getInMeetingService();
        if (service == null) {
            return;
        }

        List<Long> users = service.getInMeetingUserList();
        boolean isWaitingModerator = users == null || users.size() < 2;
        ViewGroup root = ((ViewGroup) this.getWindow().getDecorView());

        if (isWaitingModerator) {
            startWaiting();
            // The parent check keeps the overlay from being added twice when several callbacks
            // report a low count.
            if (waitingView.getParent() == null) {
                root.addView(waitingView);
            }
        } else {
            root.removeView(waitingView);
            stopWaiting();
        }
    }

    /**
     * Repeated calls while already waiting are ignored, so the start time is not reset and the
     * countdown keeps running from the first call.
     */
    private void startWaiting() {
        if (isWaiting) {
            return;
        }
        isWaiting = true;
        startWaitingTime = System.currentTimeMillis();
        handler.post(runnable);
    }

    /**
     * Removing the callbacks cancels the next pending tick; the progress bar keeps its last value.
     */
    private void stopWaiting() {
        if (!isWaiting) {
            return;
        }
        isWaiting = false;
        handler.removeCallbacks(runnable);
    }

    /**
     * Supplies my_meeting_layout as this screen's layout resource.
     */
    protected int getLayout() {
        return R.layout.my_meeting_layout;
    }
}
