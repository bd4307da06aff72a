/*
 * Target entry whose type id is 7 by default and whose user id starts at 0.
 */
package mobi.renvelin.android.model.request;

public class TargetRequest {
    public int content_target_type_id;
    public int user_id;

    public TargetRequest() {
        content_target_type_id = 7;
    }

    public void setUserId(int userId) {
        user_id = userId;
    }
}
