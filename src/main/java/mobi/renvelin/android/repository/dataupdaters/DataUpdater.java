/*
 * Forwards update and cancel requests to one MessagesUpdater, which is also exposed for
 * chat-specific calls.
 */
package mobi.renvelin.android.repository.dataupdaters;

public class DataUpdater implements DataUpdaterI {

    private MessagesUpdater messagesUpdater = new MessagesUpdater();

    @Override
    public void updateAll() {
        messagesUpdater.updateAll();
    }

    @Override
    public void cancelAll() {
        messagesUpdater.cancelAll();
    }

    public MessagesUpdater getMessagesUpdater() {
        return messagesUpdater;
    }
}
