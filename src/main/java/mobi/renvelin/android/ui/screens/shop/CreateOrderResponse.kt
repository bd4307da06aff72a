/*
 * Holds one checkout request and, on every invoke, returns a new, unexecuted Retrofit call that
 * submits that order, so a retry never reuses a spent call.
 */
package mobi.renvelin.android.ui.screens.shop

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.request.CommodityCheckoutRequest
import mobi.renvelin.android.model.response.OrdersResponse
import retrofit2.Call

internal class CreateOrderResponse(private val request: CommodityCheckoutRequest) : () -> Call<OrdersResponse?> {

    override fun invoke(): Call<OrdersResponse?> = ApiV1.getAuthInstance().commodityCheckout(request)
}
