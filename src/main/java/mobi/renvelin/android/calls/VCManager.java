/*
 * Wraps the Zoom SDK to join video-visit meetings and ties each meeting's lifecycle to the app's
 * visit records, call notification service and broadcasts. The inner Holder owns the SDK
 * singleton. init creates it, and join, onStart and the meeting-leave paths all go through it, so
 * init must run before them. The in-meeting listener feeds participant join and leave lists into a
 * static id set, which reports the visit as started to the backend once more than one user is
 * present. A leave-complete event cancels the current visit. callVisitId is the shared key: join
 * and incomingCall set it, cancelCall acts only when it matches, and finishCall can reset it to 0.
 */
package mobi.renvelin.android.calls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.model.entities.User;
import mobi.renvelin.android.model.response.EmptyResponse;
import mobi.renvelin.android.services.call.CallNotificationService;
import mobi.renvelin.android.ui.screens.MainActivity;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.VideoQuality;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class VCManager {
    /**
     * Static flag shared by every instance. In this class it is only ever cleared: when the
     * meeting leave completes, and when a second participant joins.
     */
    public static volatile AtomicBoolean isCalling = new AtomicBoolean(false);
    /**
     * 0 means no current visit. rejectZoomCall treats 0 as having no backend record, and
     * finishCall resets to 0 only when hideCallStartedMsg is true.
     */
    private int callVisitId;
    private String partnerTitle;

    /**
     * In-flight reject requests keyed by visit id. A repeat reject for the same visit cancels the
     * earlier request first, and entries are removed when their request finishes.
     */
    private HashMap<Integer, Call<EmptyResponse>> rejectCalls = new HashMap<>();

    private Holder holder;
    /**
     * Stamped by finishCall so that incomingCall can measure the time elapsed since the last call
     * ended.
     */
    private long lastIncomingCallTime;
    /**
     * With 0 the elapsed-time test in incomingCall passes whenever the clock has not moved
     * backwards, so in practice only the visit-id comparison decides.
     */
    private static final long INCOMING_CALL_HANDLE_TIMEOUT = 0;
    /**
     * Held in a set, so adding the same callback twice stores it once; null is ignored by both add
     * and remove.
     */
    private final HashSet<mobi.renvelin.android.calls.VCManager.Callback> callbacks = new HashSet<>();

    public interface Callback {
    }

    /**
     * Fetches the ZoomSDK singleton when constructed, so every Holder created by repeated init
     * calls works on the same SDK instance.
     */
    private class Holder {
        private final ZoomSDK zoomSDK = ZoomSDK.getInstance();

        /**
         * Initializes the SDK only when it is not yet initialized and the stored user has a JWT.
         * Otherwise the SDK stays uninitialized and join and onStart return early. The result
         * callbacks are empty, so success or failure can only be observed through isInitialized.
         */
        private void initialize(Context context) {
            User user = SPManager.getUser();
            Log.e("INIT", "ZOOM");
            if (!zoomSDK.isInitialized() && user.zoom_skd_jwt != null) {
                Log.e("INIT", "ZOOM");
                // The locale is set before initialize so that the SDK starts with it.
                zoomSDK.setSdkLocale(context, new Locale("uk", "UA"));
                ZoomSDKInitParams params = new ZoomSDKInitParams();
                params.domain = "zoom.us";
                params.enableLog = true;
                params.jwtToken = user.zoom_skd_jwt;
                zoomSDK.initialize(context, new ZoomSDKInitializeListener() {
                    @Override
                    public void onZoomSDKInitializeResult(int i, int i1) {

                    }

                    @Override
                    public void onZoomAuthIdentityExpired() {

                    }
                }, params);
            }
        }

        /**
         * Returns false for a null context, a meeting number that is blank after trimming (so "  "
         * counts as blank), an uninitialized SDK, or a missing meeting service. True means a join
         * was requested or a running meeting was resumed, not that the join succeeded.
         */
        private boolean join(final Context context, final String meetingNo, final String targetName, final String password) {
            if (context == null || meetingNo == null || meetingNo.trim().length() == 0) {
                return false;
            }

            if (!zoomSDK.isInitialized()) {
                return false;
            }

            InMeetingService inMeetingService = zoomSDK.getInMeetingService();
            if (inMeetingService != null) {
                // Removing before adding keeps repeated joins from registering the in-meeting
                // listener twice. A double registration would deliver each participant list to
                // updateStartedAt and updateLeave twice.
                inMeetingService.removeListener(inMeetingServiceListener);
                inMeetingService.addListener(inMeetingServiceListener);
            }

            MeetingService meetingService = zoomSDK.getMeetingService();
            if (meetingService != null) {
                MeetingStatus meetingStatus = meetingService.getMeetingStatus();
                // Any status other than idle resumes the existing meeting instead of joining a new
                // one, and the new meetingNo and password are ignored in that case.
                if (meetingStatus != MeetingStatus.MEETING_STATUS_IDLE) {
                    // A meeting is already running: bring it back to the foreground
                    meetingService.returnToMeeting(context);
                    return true;
                } else {
                    JoinMeetingOptions opts = new JoinMeetingOptions();
                    opts.no_video = false;
                    opts.no_bottom_toolbar = false;
                    opts.no_titlebar = false;
                    opts.no_driving_mode = true;
                    opts.no_invite = true;
                    opts.no_meeting_end_message = true;
                    opts.no_dial_in_via_phone = true;
                    opts.no_dial_out_to_phone = true;
                    opts.no_share = false;
                    opts.meeting_views_options = 120;

                    JoinMeetingParams params = new JoinMeetingParams();
                    params.displayName = targetName != null ? targetName : "";
                    params.meetingNo = meetingNo;
                    // A null or empty password leaves params.password unset, so no password is
                    // sent.
                    if (password != null && !"".equals(password)) {
                        params.password = password;
                    }

                    MeetingSettingsHelper helper = zoomSDK.getMeetingSettingsHelper();
                    helper.setAutoConnectVoIPWhenJoinMeeting(true);
                    helper.disableChatUI(true);

                    helper.enableForceAutoStartMyVideoWhenJoinMeeting(true);
                    helper.disableShowVideoPreviewWhenJoinMeeting(true);

                    helper.setCustomizedMeetingUIEnabled(false);
                    helper.enableShowMyMeetingElapseTime(true);

                    helper.setGalleryVideoViewDisabled(true);
                    helper.setSwitchVideoLayoutAccordingToUserCountEnabled(true);

                    helper.setHideNoVideoUsersEnabled(false);
                    // This later call overrides the earlier setGalleryVideoViewDisabled(true), so
                    // gallery view ends up allowed for the join.
                    helper.setGalleryVideoViewDisabled(false);


                    meetingService.addListener(meetingServiceListener);

                    meetingService.joinMeetingWithParams(context, params, opts);
                    return true;
                }
            }
            return false;
        }

        /**
         * Brings a non-idle meeting back to the foreground. It does nothing if the SDK is
         * uninitialized or the meeting is idle.
         */
        public void onStart(Context context) {
            if (!zoomSDK.isInitialized()) {
                return;
            }
            MeetingService meetingService = zoomSDK.getMeetingService();
            if (meetingService != null) {
                MeetingStatus meetingStatus = meetingService.getMeetingStatus();
                if (meetingStatus != MeetingStatus.MEETING_STATUS_IDLE) {
                    meetingService.returnToMeeting(context);
                }
            }
        }

        /**
         * Leaves the current meeting through the SDK. It is a no-op when the meeting service is
         * unavailable.
         */
        public void cancelCall() {
            MeetingService meetingService = zoomSDK.getMeetingService();
            if (meetingService == null) {
                return;
            }
            meetingService.leaveCurrentMeeting(true);
        }
    }

    /**
     * Both handlers are empty, so meeting status changes do not touch any state here; leaving is
     * tracked through onMeetingLeaveComplete instead.
     */
    private final MeetingServiceListener meetingServiceListener = new MeetingServiceListener() {
        @Override
        public void onMeetingStatusChanged(MeetingStatus meetingStatus, int i, int i1) {

        }

        @Override
        public void onMeetingParameterNotification(MeetingParameter meetingParameter) {

        }
    };

    public static String chat_id;

    /**
     * Static set of SDK user ids currently in the meeting, shared across instances. A reset
     * replaces it with a new set rather than clearing it.
     */
    private static ArraySet<Long> zoomUsersInCall = new ArraySet<>();

    /**
     * Ensures the started report is sent at most once per meeting, until resetUsersInMeeting runs.
     */
    private static boolean alreadySent = false;

    /**
     * Only the leave-complete, user-join and user-leave handlers change state; all the others are
     * empty.
     */
    private final InMeetingServiceListener inMeetingServiceListener = new InMeetingServiceListener() {
        @Override
        public void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler inMeetingEventHandler) {

        }

        @Override
        public void onWebinarNeedRegister(String s) {

        }

        @Override
        public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {

        }

        @Override
        public void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {

        }

        @Override
        public void onMeetingFail(int i, int i1) {

        }

        @Override
        public void onMeetingLeaveComplete(long l) {
            // cancelCall is passed callVisitId itself, so its match check always passes. For
            // example, after joining visit 42, leaving sends rejectVisitRemoteZoom(42) and runs
            // endCall(true), which resets callVisitId to 0. If callVisitId is already 0, the
            // meeting is left directly with no backend call.
            isCalling.set(false);
            CallNotificationService.Companion.setMeetingInProgress(false);
            cancelCall(callVisitId);
        }

        @Override
        public void onMeetingUserJoin(List<Long> list) {
            // The list may repeat ids that are already known; the set counts each id once.
            updateStartedAt(list, callVisitId);
        }

        @Override
        public void onMeetingUserLeave(List<Long> list) {
            updateLeave(list, callVisitId);
        }

        @Override
        public void onMeetingUserUpdated(long l) {

        }

        @Override
        public void onMeetingHostChanged(long l) {

        }

        @Override
        public void onMeetingCoHostChanged(long l) {

        }

        @Override
        public void onMeetingCoHostChange(long l, boolean b) {

        }

        @Override
        public void onUserVideoStatusChanged(long l, InMeetingServiceListener.VideoStatus videoStatus) {

        }

        @Override
        public void onUserAudioStatusChanged(long l, InMeetingServiceListener.AudioStatus audioStatus) {

        }

        @Override
        public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {

        }

        @Override
        public void onUserAudioTypeChanged(long l) {

        }

        @Override
        public void onHostAskUnMute(long l) {

        }

        @Override
        public void onHostAskStartVideo(long l) {

        }

        @Override
        public void onSilentModeChanged(boolean b) {

        }

        @Override
        public void onMeetingActiveVideo(long l) {

        }

        @Override
        public void onUserNetworkQualityChanged(long l) {

        }

        @Override
        public void onLocalVideoOrderUpdated(List<Long> list) {

        }

        @Override
        public void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler iRequestLocalRecordingPrivilegeHandler) {

        }

        @Override
        public void onLocalRecordingStatus(long l, InMeetingServiceListener.RecordingStatus recordingStatus) {

        }

        @Override
        public void onSpotlightVideoChanged(boolean b) {

        }

        @Override
        public void onSpotlightVideoChanged(List<Long> list) {

        }

        @Override
        public void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus localRecordingRequestPrivilegeStatus) {

        }

        @Override
        public void onFreeMeetingReminder(boolean b, boolean b1, boolean b2) {

        }

        @Override
        public void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long l) {

        }

        @Override
        public void onMyAudioSourceTypeChanged(int i) {

        }

        @Override
        public void onLowOrRaiseHandStatusChanged(long l, boolean b) {

        }

        @Override
        public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {

        }

        @Override
        public void onSinkAllowAttendeeChatNotification(int i) {

        }

        @Override
        public void onSinkAttendeeChatPriviledgeChanged(int i) {

        }

        @Override
        public void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege) {

        }

        @Override
        public void onHostVideoOrderUpdated(List<Long> list) {

        }

        @Override
        public void onFollowHostVideoOrderChanged(boolean b) {

        }

        @Override
        public void onInMeetingUserAvatarPathUpdated(long l) {

        }

        @Override
        public void onParticipantProfilePictureStatusChange(boolean b) {

        }

        @Override
        public void onUserNameChanged(long userId, String s) {

        }

        @Override
        public void onUserNamesChanged(List<Long> list) {

        }

        @Override
        public void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String s) {

        }

        @Override
        public void onFreeMeetingUpgradeToGiftFreeTrialStart() {

        }

        @Override
        public void onFreeMeetingUpgradeToGiftFreeTrialStop() {

        }

        @Override
        public void onFreeMeetingUpgradeToProMeeting() {

        }

        @Override
        public void onClosedCaptionReceived(String s, long l) {

        }

        @Override
        public void onRecordingStatus(InMeetingServiceListener.RecordingStatus recordingStatus) {

        }

        @Override
        public void onShareMeetingChatStatusChanged(boolean meetingChatStatus) {

        }

        @Override
        public void onMeetingLockStatus(boolean locked) {

        }

        @Override
        public void onActiveVideoUserChanged(long userId) {

        }

        @Override
        public void onActiveSpeakerVideoUserChanged(long userId) {

        }

        @Override
        public void onAllowParticipantsShareWhiteBoardNotification(boolean enable) {

        }

        @Override
        public void onAllowParticipantsRenameNotification(boolean enable) {

        }

        @Override
        public void onAllowParticipantsUnmuteSelfNotification(boolean enable) {

        }

        @Override
        public void onAllowParticipantsStartVideoNotification(boolean enable) {

        }

        @Override
        public void onAllHandsLowered() {

        }

        @Override
        public void onInvalidReclaimHostkey() {

        }

        @Override
        public void onSuspendParticipantsActivities() {

        }

        @Override
        public void onAICompanionActiveChangeNotice(boolean active) {

        }

        @Override
        public void onChatMsgDeleteNotification(String msgID, ChatMessageDeleteType deleteBy) {

        }

        @Override
        public void onPermissionRequested(String[] permissions) {

        }
    };

    /**
     * Does no setup; init must be called to create the holder before the other methods are used.
     */
    public VCManager() {

    }

    /**
     * Each call replaces the holder. Exceptions are swallowed, so a failed init can leave a holder
     * whose SDK is uninitialized, and isInitialized then reports false.
     */
    public void init(final Context context) {
        try {
            holder = new Holder();
            holder.initialize(context);
        } catch (Exception ignored) {

        }
    }

    /**
     * False both before init and when the SDK failed to initialize.
     */
    public boolean isInitialized() {
        return holder != null && holder.zoomSDK.isInitialized();
    }

    /**
     * Throws a NullPointerException if init has never run, because holder is dereferenced without
     * a check.
     */
    public void onStart(Context context) {
        holder.onStart(context);
    }

    public int getCallVisitId() {
        return callVisitId;
    }

    public void addCallback(mobi.renvelin.android.calls.VCManager.Callback callback) {
        if (callback == null) {
            return;
        }
        callbacks.add(callback);
    }

    public void removeCallback(mobi.renvelin.android.calls.VCManager.Callback callback) {
        if (callback == null) {
            return;
        }
        callbacks.remove(callback);
    }

    /**
     * Stores the visit id and title before delegating, so they change even when holder.join
     * returns false or only resumes a running meeting. Any exception, including a null holder,
     * yields false.
     */
    public boolean join(final Context context, final int visitId, String partnerTitle, final String meetingNo, final String targetName, final String password) {
        try {
            this.callVisitId = visitId;
            this.partnerTitle = partnerTitle;
            return holder.join(context, meetingNo, targetName, password);
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Adopts the visit only if it differs from the current one. A repeated notice for the same
     * visit id keeps the title that was stored first.
     */
    public void incomingCall(int visitId, String partnerTitle) {
        if (callVisitId != visitId && (System.currentTimeMillis() - lastIncomingCallTime) >= INCOMING_CALL_HANDLE_TIMEOUT) {
            this.callVisitId = visitId;
            this.partnerTitle = partnerTitle;
        }
    }

    /**
     * Ignores other visits: cancelCall(7) while callVisitId is 42 does nothing. On a match it
     * rejects on the backend, then ends the notification and resets call state.
     */
    public void cancelCall(int visitId) {
        if (callVisitId != visitId) {
            return;
        }
        rejectZoomCall(visitId);
        endCall(true);
    }

    /**
     * Ends the notification using callVisitId before finishCall can reset it to 0; reversing the
     * order would pass 0 to the notification service. Unlike the two-argument version, it does not
     * leave the meeting itself.
     */
    public void endCall(boolean hideCallStartedMsg) {
        CallNotificationService.endCall(AppLoader.applicationContext, callVisitId);
        AppLoader.applicationContext.sendBroadcast(new Intent("call_event_call_finished"));

        finishCall(hideCallStartedMsg);
    }

    /**
     * Ends the notification for the given id rather than callVisitId. With the flag set it also
     * leaves the meeting through holder, which must already exist.
     */
    public void endCall(boolean hideCallStartedMsg, int id) {
        CallNotificationService.endCall(AppLoader.applicationContext, id);
        AppLoader.applicationContext.sendBroadcast(new Intent("call_event_call_finished"));

        finishCall(hideCallStartedMsg);
        if (hideCallStartedMsg) {
            holder.cancelCall();
        }
    }

    /**
     * The notification is ended even when context is null; the method then returns before the
     * broadcast and navigation. It marks the meeting as in progress and opens MainActivity on the
     * calendar transition for callVisitId, but does not join the meeting itself.
     */
    public void acceptCall(Context context) {
        CallNotificationService.endCall(AppLoader.applicationContext, callVisitId);
        if (context == null) {
            return;
        }
        AppLoader.applicationContext.sendBroadcast(new Intent("call_event_call_started"));

        CallNotificationService.Companion.setMeetingInProgress(true);

        Bundle bundle = new Bundle();
        bundle.putBoolean("args_from_push", true);
        bundle.putString("args_push_transition", "calendar");
        bundle.putString("args_push_transition_id", String.valueOf(callVisitId));
        bundle.putBoolean("args_push_transition_extra_incoming_call", true);


        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("bundle_extras", bundle);
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK finishes the
        // activities already in that task so MainActivity becomes its only entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Always resets participant tracking, clears the title and stamps the end time. The visit id
     * is cleared only when hideCallStartedMsg is true.
     */
    private void finishCall(boolean hideCallStartedMsg) {
        resetUsersInMeeting();
        if (hideCallStartedMsg) {
            callVisitId = 0;
        }
        partnerTitle = null;
        lastIncomingCallTime = System.currentTimeMillis();
    }

    /**
     * Returns "" instead of null, so callers can use the title without a null check.
     */
    public String getPartnerTitle() {
        return partnerTitle != null ? partnerTitle : "";
    }

    /**
     * With visitId 0 it leaves the meeting immediately with no backend call. Otherwise it cancels
     * any pending reject for the same visit, sends a new one, and leaves the meeting only if that
     * request succeeds, so a failed reject keeps the meeting running.
     */
    private void rejectZoomCall(final int visitId) {
        resetUsersInMeeting();
        if (visitId == 0) {
            holder.cancelCall();
            return;
        }

        Call<EmptyResponse> call = rejectCalls.get(visitId);
        if (call != null) {
            ApiUtils.cancelCall(call);
        }

        Call<EmptyResponse> rejectCall = ApiV1.getAuthInstance().rejectVisitRemoteZoom(visitId);
        rejectCalls.put(visitId, rejectCall);
        rejectCall.enqueue(new MCallback<EmptyResponse>() {
            @Override
            protected void onSuccess(EmptyResponse body) {
                // Re-checks holder when the response arrives, because the request completes
                // asynchronously.
                if (VCManager.this.holder != null) {
                    VCManager.this.holder.cancelCall();
                }
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                // The identity check stops a superseded request from removing its replacement. For
                // example, if request A is cancelled by B for visit 42 and A's onFinally then
                // runs, the map still holds B, so B stays.
                if (rejectCalls.get(visitId) == rejectCall) {
                    rejectCalls.remove(visitId);
                }
            }
        });
    }

    /**
     * Called by finishCall and rejectZoomCall, so each new call starts its participant count from
     * zero and can report started again.
     */
    public static void resetUsersInMeeting() {
        zoomUsersInCall = new ArraySet<>();
        alreadySent = false;
    }

    /**
     * Adding ids [100] gives size 1, so nothing is reported. A later [200] gives size 2, which
     * clears isCalling and reports visit uccId as started. A further [300] sends nothing because
     * alreadySent is set. The flag is set before the request, so a failed report is not retried.
     */
    public static void updateStartedAt(List<Long> additionUserIds, int uccId) {
        zoomUsersInCall.addAll(additionUserIds);

        // The visit counts as started once a second participant is in the meeting
        if (zoomUsersInCall.size() > 1 && !alreadySent) {
            isCalling.set(false);
            alreadySent = true;
            ApiV1.getAuthInstance().userVisitZoomSetStarted(uccId).enqueue(new MCallback<EmptyResponse>() {
                @Override
                protected void onSuccess(EmptyResponse body) {

                }
            });
        }
    }

    /**
     * Removes ids but leaves alreadySent set, so a participant who leaves and rejoins does not
     * trigger a second started report.
     */
    public static void updateLeave(List<Long> personIds, int uccId) {
        zoomUsersInCall.removeAll(personIds);
    }
}
