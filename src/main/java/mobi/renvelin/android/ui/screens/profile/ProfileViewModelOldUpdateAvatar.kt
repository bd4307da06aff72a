/*
 * Uploads an avatar path for the stored user id, reloads the profile when the server accepts it,
 * and posts any failure to error.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.request.UpdateAvatarRequest
import mobi.renvelin.android.utils.SPManager

internal suspend fun ProfileViewModelOld.uploadAvatar(path: String) {
        try {
            val result = ApiV1.getAuthInstance().updateAvatar(SPManager.getUserId(), UpdateAvatarRequest(path)).execute()
            if (!result.isSuccessful) throw Exception("Failed to send image")
            _loadProfile()
        } catch (e: Exception) {
            error.postValue(e)
        } finally {
            // Clears the saving flag after success and failure alike.
            saveProgress.postValue(false)
        }
    }
