/*
 * Keeps the profile screen's state in flows and live data and runs each server call in
 * viewModelScope on the IO dispatcher. Each action sets its progress flag synchronously, then
 * clears it when its coroutine ends, and posts any exception to the inherited error holder.
 * Updating the avatar reloads the user, while logout and profile removal end with Logout.logout.
 */
package mobi.renvelin.android.ui.screens.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.ApiV2
import mobi.renvelin.android.api.ApiV3
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.request.UpdateAvatarRequest
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.utils.Logout
import mobi.renvelin.android.utils.SPManager

class ProfileViewModel : BaseViewModel() {

	val user = MutableStateFlow<User?>(null)
	/**
	 * Starts true because init begins a load at once. loadUser sets it false on success and
	 * in the failure path.
	 */
	val loading = MutableStateFlow(true)
	val removeProgress = MutableStateFlow(false)
	val saveLoading = MutableStateFlow(false)
	val avatar = MutableLiveData<UploadImage?>()
	val inviteLinkProgress = MutableStateFlow(false)
	val inviteLinkDone = SingleLiveEvent<String?>()
	val logoutProgress = MutableStateFlow(false)

	init {
		loadUser()
	}

	fun loadUser() {
		// Setting the flag here, before the launch, is what lets updateAvatar call this from its
		// IO coroutine and show loading again at once.
		loading.value = true
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val fields =
					"specialization,specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.educationalInstitutions,profile.consultationLevel.translations,isOrderAvailable,availableQuantityPerOrder,add_barcode,"
				val user = loadCompat { ApiV2.getAuthInstance().getUser(fields) }.user
				// The user and its specialization are saved in SPManager before the flow is
				// updated.
				SPManager.putUser(user)
				SPManager.putSpecialization(user.specialization)
				this@ProfileViewModel.user.emit(user)
				loading.emit(false)
			} catch (e: Exception) {
				error.postValue(e)
				loading.emit(false)
			}
		}
	}

	fun updateAvatar(path: String) {
		saveLoading.value = true
		viewModelScope.launch(Dispatchers.IO) {
			try {
				// execute() blocks the IO thread. A non-success response becomes an exception
				// posted to error. On success loadUser starts its own coroutine, so saveLoading
				// clears before the reload finishes.
				if (ApiV1.getAuthInstance().updateAvatar(SPManager.getUserId(), UpdateAvatarRequest(path))
						.execute()
						.isSuccessful
				) loadUser()
				else throw  Exception("Failed to send image")
			} catch (e: Exception) {
				error.postValue(e)
			} finally {
				saveLoading.emit(false)
			}
		}
	}

	fun loadInviteCode() {
		inviteLinkProgress.value = true
		viewModelScope.launch(Dispatchers.IO) {
			try {
				// Yields null if the response, its data or its first entry is missing, and that
				// null is still posted.
				val link = loadCompat { ApiV1.getAuthInstance().getInviteLink() }?.data?.getOrNull(0)?.url
				inviteLinkDone.postValue(link)
			} catch (e: Exception) {
				error.postValue(e)
			} finally {
				inviteLinkProgress.emit(false)
			}
		}
	}

	fun logout() {
		logoutProgress.value = true
		viewModelScope.launch(Dispatchers.IO) {
			try {
				loadCompat { ApiV3.getDefaultInstance().logout(SPManager.getAuthToken()) }
				// Runs only if the server call did not throw, so a failed call leaves the local
				// session in place.
				Logout.logout()
			} catch (e: Exception) {
				error.postValue(e)
			} finally {
				logoutProgress.emit(false)
			}
		}
	}

	fun removeProfile() {
		removeProgress.value = true
		viewModelScope.launch(Dispatchers.IO) {
			try {
				loadCompat { ApiV2.getAuthInstance().deleteProfile(SPManager.getUserId()) }
				// As in logout, local sign-out happens only after the delete call returns without
				// throwing.
				Logout.logout()
			} catch (e: Exception) {
				error.postValue(e)
			} finally {
				removeProgress.emit(false)
			}
		}
	}
}
