/*
 * Wraps a reply listing users and exposes the first one with its token attached.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.User;

public class UserResponse extends BaseResponseModelM<ArrayList<User>> {
    @Override
    public ArrayList<User> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public User getUser() {
        // Takes the first user, or a new User when none came back, and then overwrites its
        // zoom_skd_jwt with the inherited token on every call.
        User user = getData().isEmpty() ? new User() : getData().get(0);
        user.zoom_skd_jwt = getZoomSDKToken();
        return user;
    }
}
