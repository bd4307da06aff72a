/*
 * Record of a notification reaction with target, user, points, result, delivery and timing fields;
 * only id has a getter here.
 */
package mobi.renvelin.android.model.entities;

public class ReactionNotification {
    private int id;
    private int content_target_id;
    private int notification_target_id;
    private int user_id;
    private int notification_id;
    private int notification_points;
    private int notification_result_type_id;
    private int time_from;
    private int time_to;
    private int result_time;
    private int notification_result_accepted;
    private int delivered;
    private int product_id;

    public int getId() {
        return id;
    }

}
