/*
 * Sends notification reactions to the server one at a time through a single shared instance.
 * addResponse queues an id with its reaction type and starts sending if nothing is in flight.
 * next() moves the head of the queue into item and calls MaterialRepository.reactionNotification.
 * Either callback calls next() again, so the queue drains one request after another until an empty
 * queue clears sending. On success the local notification is deleted and the optional listener is
 * told.
 */
package mobi.renvelin.android.ui.screens.notification.helpers;

import java.util.ArrayDeque;
import java.util.Queue;

import mobi.renvelin.android.model.entities.ReactionNotification;
import mobi.renvelin.android.model.entities.notification.ReactionNotificationRequest;
import mobi.renvelin.android.repository.MaterialDataSource;
import mobi.renvelin.android.repository.MaterialLocalRepository;
import mobi.renvelin.android.repository.MaterialRepository;

public class ResponseHelpers {

    private static ResponseHelpers helpers;

    private Queue<QueueItem> queue = new ArrayDeque<>();
    /**
     * The entry whose request was sent last; next() replaces it but never clears it.
     */
    private QueueItem item;
    /**
     * True from the moment next() polls an entry until next() finds the queue empty.
     */
    private boolean sending;
    private ResponseHelpersListener listener;

    /**
     * Creates the instance on first call, locking on MaterialRepository's class object while
     * checking and assigning helpers.
     */
    public static ResponseHelpers getInstance(){

        synchronized (MaterialRepository.class) {
            if (helpers == null) {
                helpers = new ResponseHelpers();
            }
        }

        return helpers;
    }

    private ResponseHelpers() {
    }



    /**
     * Duplicate ids, whether queued or in flight, are ignored. next() is called here only when no
     * request is in flight.
     */
    public void addResponse(int id, int reactionTypeId) {
        if (isContainsResponse(id)) {
            return;
        }
        queue.add(new QueueItem(id, reactionTypeId));
        if (!sending) {
            next();
        }
    }

    public boolean isContainsResponse(int id) {
        // item is compared even when sending is false, so the id of the last sent entry still
        // counts as contained until another entry replaces it.
        if (item != null && item.id == id)
            return true;
        for (QueueItem queueItem: queue) {
            if (queueItem.id == id)
                return true;
        }
        return false;
    }

    public ResponseHelpers setListener(ResponseHelpersListener listener) {
        this.listener = listener;
        return this;
    }

    public int getTaskCount(){
        if (queue.isEmpty()){
            // A non-empty queue implies a request is in flight, because addResponse starts next()
            // whenever nothing is sending; so two queued entries give 2 + 1 = 3.
            return sending ? 1 : 0;
        }
        return queue.size()+1;
    }

    private void next(){
        if (queue.isEmpty()){
            sending = false;
            return;
        }
        // Set before the request goes out, so an addResponse arriving meanwhile only queues its
        // entry.
        sending = true;
        item = queue.poll();
        // Only a successful reply deletes the local copy; a reply or a failure moves on to the next entry.
        MaterialRepository.getInstance().reactionNotification(new MaterialDataSource.ReactionNotificationsCallback() {
            @Override
            public void onNotificationsReaction(ReactionNotification notification) {
                MaterialLocalRepository.getInstance().deleteNotificationById(notification.getId());
                if(listener != null)
                    listener.onSuccessResponse(notification);
                next();
            }

            @Override
            public void onNotificationsReactionFailed() {
                next();
            }
        }, item.id, new ReactionNotificationRequest(item.reactionTypeId));
    }

    class QueueItem {
        int id;
        int reactionTypeId;

        public QueueItem(int id, int reactionTypeId) {
            this.id = id;
            this.reactionTypeId = reactionTypeId;
        }
    }


    public interface ResponseHelpersListener {
        void onSuccessResponse(ReactionNotification notification);
    }
}
