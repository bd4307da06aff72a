/*
 * Sends a new avatar path for the current user, and on success reloads the full user through
 * simpleLoad with an AvatarSavedListener that stores it. The request runs synchronously through
 * execute, so the call blocks its thread until the server answers.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.util.Log
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.request.UpdateAvatarRequest
import mobi.renvelin.android.utils.SPManager

fun MclinicRegisterViewModel.uploadAvatar(path: String) {
    try {
        with(ApiV1.getAuthInstance()) {
            // Takes the user id from SPManager, and the request body carries only the path.
            updateAvatar(SPManager.getUserId(), UpdateAvatarRequest(path)).execute().also {
                if (it.isSuccessful)
                    // The comma-separated field list passed to getUser picks which related data
                    // come back with the user.
                    simpleLoad(
                        getUser(
                            "specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.profileDiseases.disease.translations,profile.profileProcedures.procedure.translations,profile.educationalInstitutions.translations,profile.educationalInstitutions.educationalInstitutionImages,profile.educationalInstitutions.educationalInstitutionType.translations,chatToken,profile.profileReviewCount,profile.recommended,profile.notRecommended,profile.rating,profile.ageGroup.translations,profile.consultationLevel.translations," +
                                    "profile.profileSchedules.weekDay," +
                                    "isOrderAvailable," +
                                    "availableQuantityPerOrder," +
                                    "add_barcode,"
                        ), AvatarSavedListener(this@uploadAvatar, path)
                    )
                else
                    throw Exception("Failed to send image")
            }
        }
    } catch (exception: Exception) {
        // Any failure is logged and posted to error, including an unsuccessful status, which is
        // thrown as an exception above.
        Log.e("BaseViewModel", "Error", exception)
        error.postValue(exception)
    } finally {
        // Progress is cleared on both the success and the failure path.
        saveProgress.postValue(false)
    }
}
