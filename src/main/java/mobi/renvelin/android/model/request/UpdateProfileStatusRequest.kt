/*
 * Request body carrying one integer status, sent under the JSON key "status".
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class UpdateProfileStatusRequest(@SerializedName("status") val status: Int) : BaseRequestModel()
