/*
 * Keeps one set of subscribers per TransportChannelName and broadcasts an action path with a
 * payload to every subscriber of a name. The constructor makes an empty set for each enum
 * constant, and every method returns early for a name that has no entry.
 */
package mobi.renvelin.android.transport;

import java.util.HashMap;
import java.util.HashSet;

public class TransportChannel {

    /**
     * One HashSet per name, so adding the same subscriber twice stores it once and delivery order
     * is not defined.
     */
    private final HashMap<TransportChannelName, HashSet<TransportSubscriber>> channels;

    public TransportChannel() {
        channels = new HashMap<>();
        for (TransportChannelName name:TransportChannelName.values()) {
            channels.put(name, new HashSet<>());
        }
    }

    /**
     * A single action is wrapped into a one-element path; a null action is passed on as a null
     * path rather than as an array holding null.
     */
    public void notify(TransportChannelName name, String action, Object data) {
        if (!channels.containsKey(name)) {
            return;
        }
        HashSet<TransportSubscriber> subscribers = channels.get(name);
        for (TransportSubscriber subscriber:subscribers) {
            subscriber.notify(action == null ? null : new String[]{action}, data);
        }
    }

    public void notify(TransportChannelName name, String[] action, Object data) {
        if (!channels.containsKey(name)) {
            return;
        }
        HashSet<TransportSubscriber> subscribers = channels.get(name);
        for (TransportSubscriber subscriber:subscribers) {
            subscriber.notify(action, data);
        }
    }

    /**
     * Null subscribers are ignored, so notify never meets a null entry.
     */
    public void addSubscriber(TransportChannelName name, TransportSubscriber transportSubscriber) {
        if (!channels.containsKey(name)) {
            return;
        }
        if (transportSubscriber == null) {
            return;
        }
        channels.get(name).add(transportSubscriber);
    }

    public void removeSubscriber(TransportChannelName name, TransportSubscriber transportSubscriber) {
        if (!channels.containsKey(name)) {
            return;
        }
        if (transportSubscriber == null) {
            return;
        }
        channels.get(name).remove(transportSubscriber);
    }

    /**
     * Removes the name keys themselves, not just their sets, so afterwards notify and
     * addSubscriber return early for every name on this instance.
     */
    public void clearSubscribers() {
        channels.clear();
    }

    /**
     * Unlike clearSubscribers, the key stays in place, so subscribers can be added again for that
     * name.
     */
    public void clearSubscribersByName(TransportChannelName name) {
        if (name == null || !channels.containsKey(name)) {
            return;
        }
        channels.get(name).clear();
    }
}
