/*
 * A single Fishka record for a user, with its loyalty id and two long timestamps; the loyalty id
 * reads as an empty string when null.
 */
package mobi.renvelin.android.model.entities;

public class Fishka {
    private int id;
    private int user_id;
    private String loyalty_id;
    private long created_at;
    private long updated_at;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return user_id;
    }

    public String getLoyaltyId() {
        return loyalty_id == null ? "" : loyalty_id;
    }

    public long getCreatedAt() {
        return created_at;
    }

    public long getUpdatedAt() {
        return updated_at;
    }
}
