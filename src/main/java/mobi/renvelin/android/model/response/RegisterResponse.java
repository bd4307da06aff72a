/*
 * Wraps a registration reply whose data is a list of strings.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class RegisterResponse extends BaseResponseModelM<ArrayList<String>> {
    @Override
    public ArrayList<String> getData() {
        // Null data becomes a new empty list on every call.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
