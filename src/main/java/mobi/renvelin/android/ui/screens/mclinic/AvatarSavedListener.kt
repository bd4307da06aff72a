/*
 * Callback for the reloaded user after an avatar change: it saves the user and specialization in
 * SPManager, then updates the view model.
 */
package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.response.UserResponse
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.utils.SPManager

internal class AvatarSavedListener(private val viewModel: MclinicRegisterViewModel, private val path: String) : (UserResponse) -> Unit {
    override fun invoke(response: UserResponse) {
        SPManager.putUser(response.user)
        SPManager.putSpecialization(response.user.specialization)
        // The photo state is posted before the loaded user is handed over.
        viewModel.photo.postValue(UploadImage(path, true))
        viewModel.setLoadedUser(response)
    }
}
