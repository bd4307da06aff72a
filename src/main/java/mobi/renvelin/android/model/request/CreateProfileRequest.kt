/*
 * Request body that carries only the user ID, sent as "user_id".
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class CreateProfileRequest(
        @SerializedName("user_id")
        val userId: Int

): BaseRequestModel()
