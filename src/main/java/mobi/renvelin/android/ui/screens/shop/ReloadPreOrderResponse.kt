/*
 * Each invoke yields a new Retrofit call listing the user's pre-orders, with every commodity's
 * translations requested alongside.
 */
package mobi.renvelin.android.ui.screens.shop

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.PreOrdersResponse
import retrofit2.Call

internal object ReloadPreOrderResponse : () -> Call<PreOrdersResponse?> {

    override fun invoke(): Call<PreOrdersResponse?> = ApiV1.getAuthInstance().getPreOrders(
        "commodity.translations",
    )
}
