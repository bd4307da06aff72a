/*
 * Wraps a reply whose data is a list of TestStarted entries.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class TestStartedResponse extends BaseResponseModelM<ArrayList<TestStarted>> {
    @Override
    public ArrayList<TestStarted> getData() {
        // Null data becomes a new empty list.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
