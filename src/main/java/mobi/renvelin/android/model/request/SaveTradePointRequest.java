/*
 * Carries a new trade point: owner user id, name, city, address, building and comment, all fixed
 * at construction.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class SaveTradePointRequest extends BaseRequestModel {
    private final String trade_point_name, city_name, address, building, comment;
    private final int user_id;

    /**
     * The user id comes first in the parameters though it is declared after the strings.
     */
    public SaveTradePointRequest(int user_id, String trade_point_name, String city_name, String address, String building, String comment ) {

        this.user_id = user_id;
        this.trade_point_name = trade_point_name;
        this.city_name = city_name;
        this.address = address;
        this.building = building;
        this.comment = comment;
    }
}
