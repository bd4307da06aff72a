/* Stand-in for the Zoom Meeting SDK (not served here): a plain local meeting service that joins no real meeting. Called members only. */
package us.zoom.sdk;

import java.util.List;

public interface InMeetingServiceListener {
    /**
     * This enum and the next two have no constants here, unlike the SDK's, so a callback that
     * takes one of them can only ever be passed null.
     */
    enum VideoStatus {
    }

    enum AudioStatus {
    }

    enum RecordingStatus {
    }

    void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler inMeetingEventHandler);
    void onWebinarNeedRegister(String s);
    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler);
    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler);
    void onMeetingFail(int i, int i1);
    void onMeetingLeaveComplete(long l);
    void onMeetingUserJoin(List<Long> list);
    void onMeetingUserLeave(List<Long> list);
    void onMeetingUserUpdated(long l);
    void onMeetingHostChanged(long l);
    void onMeetingCoHostChanged(long l);
    void onMeetingCoHostChange(long l, boolean b);
    void onUserVideoStatusChanged(long l, VideoStatus videoStatus);
    void onUserAudioStatusChanged(long l, AudioStatus audioStatus);
    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError);
    void onUserAudioTypeChanged(long l);
    void onHostAskUnMute(long l);
    void onHostAskStartVideo(long l);
    void onSilentModeChanged(boolean b);
    void onMeetingActiveVideo(long l);
    void onUserNetworkQualityChanged(long l);
    void onLocalVideoOrderUpdated(List<Long> list);
    void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler iRequestLocalRecordingPrivilegeHandler);
    void onLocalRecordingStatus(long l, RecordingStatus recordingStatus);
    void onSpotlightVideoChanged(boolean b);
    void onSpotlightVideoChanged(List<Long> list);
    void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus localRecordingRequestPrivilegeStatus);
    void onFreeMeetingReminder(boolean b, boolean b1, boolean b2);
    void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long l);
    void onMyAudioSourceTypeChanged(int i);
    void onLowOrRaiseHandStatusChanged(long l, boolean b);
    void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage);
    void onSinkAllowAttendeeChatNotification(int i);
    void onSinkAttendeeChatPriviledgeChanged(int i);
    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege);
    void onHostVideoOrderUpdated(List<Long> list);
    void onFollowHostVideoOrderChanged(boolean b);
    void onInMeetingUserAvatarPathUpdated(long l);
    void onParticipantProfilePictureStatusChange(boolean b);
    void onUserNameChanged(long userId, String s);
    void onUserNamesChanged(List<Long> list);
    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String s);
    void onFreeMeetingUpgradeToGiftFreeTrialStart();
    void onFreeMeetingUpgradeToGiftFreeTrialStop();
    void onFreeMeetingUpgradeToProMeeting();
    void onClosedCaptionReceived(String s, long l);
    void onRecordingStatus(RecordingStatus recordingStatus);
    void onShareMeetingChatStatusChanged(boolean meetingChatStatus);
    void onMeetingLockStatus(boolean locked);
    void onActiveVideoUserChanged(long userId);
    void onActiveSpeakerVideoUserChanged(long userId);
    void onAllowParticipantsShareWhiteBoardNotification(boolean enable);
    void onAllowParticipantsRenameNotification(boolean enable);
    void onAllowParticipantsUnmuteSelfNotification(boolean enable);
    void onAllowParticipantsStartVideoNotification(boolean enable);
    void onAllHandsLowered();
    void onInvalidReclaimHostkey();
    void onSuspendParticipantsActivities();
    void onAICompanionActiveChangeNotice(boolean active);
    void onChatMsgDeleteNotification(String msgID, ChatMessageDeleteType deleteBy);
    void onPermissionRequested(String[] permissions);
}
