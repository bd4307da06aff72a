/*
 * Reply whose data is an object holding a list of strings, not the list itself.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class UploadImageResponse extends BaseResponseModelM<UploadImageResponse.Data> {
    public static class Data {
        private ArrayList<String> items;

        public ArrayList<String> getItems() {
            // Absent items give a new empty list each call, so additions to it are lost.
            return items == null ? new ArrayList<>() : items;
        }
    }
}
