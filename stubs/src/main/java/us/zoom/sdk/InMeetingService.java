/* Stand-in for the Zoom Meeting SDK (not served here): a plain local meeting service that joins no real meeting. Called members only. */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is a concrete class here, where the SDK declares an interface. It only keeps a list of user
 * IDs and tells listeners about joins and leaves.
 */
public class InMeetingService {
    static final long MY_USER_ID = 1L;

    private final List<InMeetingServiceListener> listeners = new ArrayList<>();
    private final List<Long> users = new ArrayList<>();

    public void addListener(InMeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public List<Long> getInMeetingUserList() {
        return new ArrayList<>(users);
    }

    void userJoined(long userId) {
        if (!users.contains(userId)) {
            users.add(userId);
        }
        for (InMeetingServiceListener listener : new ArrayList<>(listeners)) {
            listener.onMeetingUserJoin(Collections.singletonList(userId));
        }
    }

    void left() {
        users.clear();
        for (InMeetingServiceListener listener : new ArrayList<>(listeners)) {
            listener.onMeetingLeaveComplete(0);
        }
    }
}
