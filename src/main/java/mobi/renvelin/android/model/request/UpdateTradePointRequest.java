/*
 * Wraps one public, mutable trade point id.
 */
package mobi.renvelin.android.model.request;

public class UpdateTradePointRequest {
    public int trade_point_id;

    public UpdateTradePointRequest(int trade_point_id) {
        this.trade_point_id = trade_point_id;
    }
}
