/*
 * Reloads the current user through the second API version, returning a new Retrofit call on each
 * invoke instead of reusing one.
 */
package mobi.renvelin.android.ui.screens.shop

import mobi.renvelin.android.api.ApiV2
import mobi.renvelin.android.model.response.UserResponse
import retrofit2.Call

internal object ReloadUserResponse : () -> Call<UserResponse?> {

    /**
     * The concatenated pieces form one comma-separated list covering specialization, institution,
     * profile details, order availability, per-order quantity and barcode fields that the server
     * should include with the user.
     */
    override fun invoke(): Call<UserResponse?> = ApiV2.getAuthInstance().getUser(
        "specialization," +
                    "specialization.translations," +
                    "medicalInstitution.translations," +
                    "medicalInstitution.city.translations," +
                    "profile," +
                    "profile.doctorCategory.translations," +
                    "profile.scienceDegree.translations," +
                    "profile.profileSpecializations.specialization.translations," +
                    "profile.educationalInstitutions," +
                    "profile.consultationLevel.translations," +
                    "isOrderAvailable," +
                    "availableQuantityPerOrder," +
                    "add_barcode,",
    )
}
