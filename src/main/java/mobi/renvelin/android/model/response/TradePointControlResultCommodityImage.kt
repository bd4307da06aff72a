/*
 * Describes one image of a control result commodity.
 */
package mobi.renvelin.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * localFilePath defaults to null if omitted.
 */
data class TradePointControlResultCommodityImage(
    @SerializedName("image_url")
    val url: String?,
    val localFilePath: String? = null
)
