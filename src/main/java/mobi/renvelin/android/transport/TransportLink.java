/*
 * Routes a path-and-payload notification one level down a tree of subscribers keyed by path
 * segment. notify looks up the first segment, strips it, and passes the rest to every subscriber
 * registered under it. A nested TransportLink can then route the next segment, so ["a","b"]
 * reaches subscribers of "b" inside the link registered under "a".
 */
package mobi.renvelin.android.transport;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class TransportLink implements TransportSubscriber{
    private final HashMap<String, HashSet<TransportSubscriber>> links;

    public TransportLink() {
        links = new HashMap<>();
    }

    /**
     * A single string is one segment, so a null path or an unregistered segment delivers nothing.
     */
    public void notify(String path, Object msg) {
        if (path == null) {
            return;
        }
        String[] split = new String[]{path};
        notify(split, msg);
    }

    @Override
    public void notify(String[] path, Object msg) {
        if (path == null || path.length == 0) {
            return;
        }

        String link = path[0];
        if (link == null) {
            return;
        }

        if (!links.containsKey(link)) {
            return;
        }

        // For path ["chat","added"], subscribers under "chat" receive ["added"]; for ["chat"] they
        // receive null, which a nested TransportLink ignores, so only a non-link subscriber can be
        // the last hop.
        String[] newPath = path.length > 1 ? Arrays.copyOfRange(path, 1, path.length) : null;

        HashSet<TransportSubscriber> subscribers = links.get(link);
        for (TransportSubscriber subscriber:subscribers) {
            subscriber.notify(newPath, msg);
        }
    }

    public void addSubscriber(String path, TransportSubscriber tl) {
        if (path == null) {
            return;
        }
        if (tl == null) {
            return;
        }
        // Creates the segment's set on first use; repeated adds of the same subscriber keep one
        // entry.
        HashSet<TransportSubscriber> subscribers = links.get(path);
        if (subscribers == null) {
            subscribers = new HashSet<>();
            links.put(path, subscribers);
        }
        subscribers.add(tl);
    }

    public void removeSubscriber(String path, TransportSubscriber tl) {
        if (path == null) {
            return;
        }
        if (tl == null) {
            return;
        }
        if (!links.containsKey(path)) {
            return;
        }
        HashSet<TransportSubscriber> subscribers = links.get(path);
        subscribers.remove(tl);
        // Drops the key once its last subscriber leaves, so later notifications for that segment
        // stop at the containsKey check.
        if (subscribers.isEmpty()) {
            links.remove(path);
        }
    }

    public void clearSubscribers(){
        links.clear();
    }

    /**
     * Empties the set but keeps the key, unlike removeSubscriber, which deletes an empty entry.
     */
    public void clearSubscribersByName(String path){
        if (path == null || !links.containsKey(path)){
            return;
        }
        links.get(path).clear();
    }

}
