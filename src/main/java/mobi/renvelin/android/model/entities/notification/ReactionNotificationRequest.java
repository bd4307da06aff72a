package mobi.renvelin.android.model.entities.notification;

public class ReactionNotificationRequest {

    public int notification_result_accepted = 1;
    /**
     * Whole seconds since the epoch, taken once when the request is built; for example, 1500 ms
     * becomes 1.
     */
    public long result_time = System.currentTimeMillis()/1000L;
    public int notification_result_type_id;

    public ReactionNotificationRequest(int notification_result_type_id) {
        this.notification_result_type_id = notification_result_type_id;
    }
}
