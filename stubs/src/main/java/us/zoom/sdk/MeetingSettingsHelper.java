/* Stand-in for the Zoom Meeting SDK (not served here): a plain local meeting service that joins no real meeting. Called members only. */
package us.zoom.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter only records its value in a map nothing reads, so, unlike the SDK, no option changes
 * how a meeting behaves.
 */
public class MeetingSettingsHelper {
    private final Map<String, Boolean> settings = new HashMap<>();

    public void setAutoConnectVoIPWhenJoinMeeting(boolean value) {
        settings.put("autoConnectVoIP", value);
    }

    public void disableChatUI(boolean value) {
        settings.put("chatUIDisabled", value);
    }

    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean value) {
        settings.put("forceAutoStartMyVideo", value);
    }

    public void disableShowVideoPreviewWhenJoinMeeting(boolean value) {
        settings.put("videoPreviewDisabled", value);
    }

    public void setCustomizedMeetingUIEnabled(boolean value) {
        settings.put("customizedMeetingUI", value);
    }

    public void enableShowMyMeetingElapseTime(boolean value) {
        settings.put("showElapseTime", value);
    }

    public void setGalleryVideoViewDisabled(boolean value) {
        settings.put("galleryVideoViewDisabled", value);
    }

    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean value) {
        settings.put("switchLayoutByUserCount", value);
    }

    public void setHideNoVideoUsersEnabled(boolean value) {
        settings.put("hideNoVideoUsers", value);
    }
}
