/*
 * Holds one pre-order update request; every invoke returns a new, unexecuted Retrofit call that
 * sends it and yields orders.
 */
package mobi.renvelin.android.ui.screens.shop

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.request.CommodityCheckoutPreOrderUpdateRequest
import mobi.renvelin.android.model.response.OrdersResponse
import retrofit2.Call

internal class UpdatePreOrdersResponse(private val request: CommodityCheckoutPreOrderUpdateRequest) : () -> Call<OrdersResponse?> {

    override fun invoke(): Call<OrdersResponse?> = ApiV1.getAuthInstance().updatePreOrder(request)
}
