/*
 * Builds a TransportChannel and subscribes one TransportLink per channel name to it, so a channel
 * notify reaches that name's link, which then routes by the first path segment. getTransport hands
 * out these links for callers to register path subscribers on.
 */
package mobi.renvelin.android.transport;

import java.util.HashMap;

public class TransportChannelWrapper {
    private final TransportChannel transportChannel;
    /**
     * A link attached to no channel, returned for a null or unknown name so callers never get
     * null; subscribers added to it receive nothing from the channel.
     */
    private final TransportLink EMPTY_TRANSPORT = new TransportLink();
    private final HashMap<TransportChannelName, TransportLink> transports;

    public TransportChannelWrapper() {
        transportChannel = new TransportChannel();
        transports = new HashMap<>();
        for (TransportChannelName name:TransportChannelName.values()){
            TransportLink link = new TransportLink();
            transports.put(name, link);
            transportChannel.addSubscriber(name, link);
        }
    }

    public TransportLink getTransport(TransportChannelName name) {
        if (name == null) {
            return EMPTY_TRANSPORT;
        }
        if (transports.containsKey(name)) {
            return transports.get(name);
        }
        return EMPTY_TRANSPORT;
    }
}
