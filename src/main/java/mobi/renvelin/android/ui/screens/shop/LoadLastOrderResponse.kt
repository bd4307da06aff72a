/*
 * Shared singleton whose invoke returns a new Retrofit call for the user's orders, asking for
 * items, commodity translations, discount amounts, status and city and warehouse translations,
 * ordered by "-created_at".
 */
package mobi.renvelin.android.ui.screens.shop

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.OrdersResponse
import retrofit2.Call

internal object LoadLastOrderResponse : () -> Call<OrdersResponse?> {

    override fun invoke(): Call<OrdersResponse?> = ApiV1.getAuthInstance().getOrders(
        "orderItems,orderItems.commodity.translations,orderDiscountAmountItems,orderStatus,orderStatus.translations,npCity.translations,npWarehouse.translations",
        "-created_at",
        1,
        1,
    )
}
