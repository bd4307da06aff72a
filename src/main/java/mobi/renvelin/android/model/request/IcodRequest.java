/*
 * Wraps one icod_id for the clinical case icod list.
 */
package mobi.renvelin.android.model.request;

public class IcodRequest {
    public int icod_id;

    public IcodRequest(int icod_id) {
        this.icod_id = icod_id;
    }
}
