/*
 * Builds a fresh, unexecuted Retrofit call for warehouse translations in one city, limited to the
 * postbox warehouse type and the "uk-UA" locale, which the caller must then run.
 */
package mobi.renvelin.android.ui.screens.shop

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.NpWarehouseTranslationResponse
import retrofit2.Call

internal class CheckWarehouseResponse(private val npCityId: String) : () -> Call<NpWarehouseTranslationResponse?> {

    override fun invoke(): Call<NpWarehouseTranslationResponse?> = ApiV1.getAuthInstance().getNpWarehouseTranslations(
        npCityId,
        "",
        ShopChooseWarehouseViewModel.getWarehouseTypeId(ShopChooseWarehouseFragment.NpType.POSTBOX),
        "uk-UA",
        1,
        1,
    )
}
