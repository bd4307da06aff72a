/*
 * Channel names; TransportChannel and TransportChannelWrapper create one subscriber set and one
 * link for each constant.
 */
package mobi.renvelin.android.transport;

public enum TransportChannelName {
    MESSAGE;
}
