/*
 * Holds only the avatar string, serialized under the key avatar.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel

data class UpdateAvatarRequest(private val avatar: String) : BaseRequestModel()
