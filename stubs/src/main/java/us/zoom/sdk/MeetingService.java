/* Stand-in for the Zoom Meeting SDK (not served here): a plain local meeting service that joins no real meeting. Called members only. */
package us.zoom.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {
    private final InMeetingService inMeetingService;
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    private JoinMeetingParams currentMeeting;

    MeetingService(InMeetingService inMeetingService) {
        this.inMeetingService = inMeetingService;
    }

    public void addListener(MeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    /** Records the meeting and enters it alone (as the local user); returns 0 on success, 1 for a missing meeting number. */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (params == null || params.meetingNo == null || params.meetingNo.trim().isEmpty()) {
            return 1;
        }
        currentMeeting = params;
        setStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
        setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
        inMeetingService.userJoined(InMeetingService.MY_USER_ID);
        return 0;
    }

    /** There is no meeting window to bring back. */
    public void returnToMeeting(Context context) {
    }

    public void leaveCurrentMeeting(boolean endMeeting) {
        if (status == MeetingStatus.MEETING_STATUS_IDLE) {
            return;
        }
        setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
        currentMeeting = null;
        setStatus(MeetingStatus.MEETING_STATUS_IDLE);
        inMeetingService.left();
    }

    private void setStatus(MeetingStatus newStatus) {
        status = newStatus;
        for (MeetingServiceListener listener : new ArrayList<>(listeners)) {
            listener.onMeetingStatusChanged(newStatus, 0, 0);
        }
    }
}
