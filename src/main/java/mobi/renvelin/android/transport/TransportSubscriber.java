package mobi.renvelin.android.transport;

/**
 * Receives the path segments that remain after routing, which may be null once the last segment
 * was used, together with the payload.
 */
public interface TransportSubscriber {
    void notify(String[] path, Object msg);
}
