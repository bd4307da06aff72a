/*
 * Donation request naming user, commodity and quantity, with no @SerializedName annotations on its
 * properties.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel

data class CommodityDonateRequest(
    val user_id: Int,
    val commodity_id: Int,
    val qty: Int
) : BaseRequestModel()
