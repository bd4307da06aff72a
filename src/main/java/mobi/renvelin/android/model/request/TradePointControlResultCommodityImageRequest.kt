/*
 * Describes one commodity image; Gson writes imageURL as image_url but skips the transient local
 * photo path.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

data class TradePointControlResultCommodityImageRequest(@SerializedName("image_url")
                                                        var imageURL: String? = null,
@Transient var tradePointPhotoImagePath: String? = null)
