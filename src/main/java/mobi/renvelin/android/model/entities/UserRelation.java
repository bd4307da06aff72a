/*
 * Links two users by id and by object. Each user getter returns a new empty User when its object
 * is absent, so callers never see null.
 */
package mobi.renvelin.android.model.entities;

public class UserRelation {
    private int id;
    private int user_one_id;
    private int user_two_id;
    private User userOne;
    private User userTwo;

    public int getId() {
        return id;
    }

    public int getUserOneId() {
        return user_one_id;
    }

    public int getUserTwoId() {
        return user_two_id;
    }

    public User getUserOne() {
        return userOne == null ? new User() : userOne;
    }

    public User getUserTwo() {
        return userTwo == null ? new User() : userTwo;
    }

}
