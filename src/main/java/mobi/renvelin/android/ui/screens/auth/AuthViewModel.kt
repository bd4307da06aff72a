/*
 * Drives a phone-and-password sign-in that makes two network calls. The first call returns a user
 * and an authorization code, and the second exchanges that code for access, refresh and chat
 * tokens, which are handed to Login.login. login checks the input, runs both calls and saves the
 * phone and password in SPManager. refreshLogin repeats both calls with those saved values. Once
 * step2 is true, login runs only the token exchange and reuses the code and user already held.
 * Screen state lives in MutableStateFlow fields, one-shot outcomes go through SingleLiveEvent and
 * the inherited error, next loads the full profile, and reset restores the form.
 */
package mobi.renvelin.android.ui.screens.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.ApiV3
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.request.AccessFa2TokenRequest
import mobi.renvelin.android.model.request.AuthRequest
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.Login
import mobi.renvelin.android.utils.MRegex
import mobi.renvelin.android.utils.SPManager

class AuthViewModel : BaseViewModel() {
    /**
     * Assigned only by a successful first call, just before step2 turns true; being lateinit,
     * reading it earlier throws, so the step2 branch of login depends on that order.
     */
    lateinit var authCode: String
    private var job: Deferred<Unit>? = null
    /**
     * Kept from the first call so a later token exchange alone can still pass it to Login.login.
     */
    private lateinit var user: User
    /**
     * The field starts with the "+380" prefix, and reset puts the same prefix back.
     */
    val phone = MutableStateFlow("+380")
    val password = MutableStateFlow("")
    val smsCode = MutableStateFlow("")
    val timerText = MutableStateFlow("")
    val loginProgress = MutableStateFlow(false)
    val resendProgress = MutableStateFlow(false)
    val resendVisible = MutableStateFlow(false)
    /**
     * Turns true after the first call succeeds and stays true until reset, even if the token
     * exchange then fails, so the next login call retries only the exchange.
     */
    val step2 = MutableStateFlow(false)
    val success = SingleLiveEvent<Boolean>()
    val step1Success = MutableStateFlow(false)
    val phoneError = MutableStateFlow(false)
    val passwordError = MutableStateFlow(false)
    val loading = MutableStateFlow(false)
    val agree1 = MutableStateFlow(false)
    val agree2 = MutableStateFlow(false)
    val agreeError = SingleLiveEvent<Boolean>()

    /**
     * Signs in again with the phone and password read from SPManager, skipping the format and
     * empty checks that login makes. Both values are read on the calling thread before the
     * coroutine starts.
     */
    fun refreshLogin(uuid: String?) {
        phoneError.value = false
        passwordError.value = false
        // Set synchronously so progress shows at once; the finally block clears it whether the
        // calls succeed or throw.
        loginProgress.value = true
        val pass= SPManager.getPass()
        val phone= SPManager.getPhone()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any exception from this call or the later steps lands in the catch and is posted
                // to error. The step flags below stay as they were when the exception was thrown.
                val authResponse = loadCompat {
                    ApiV3.getDefaultInstance().authorizeFa2(
                        AuthRequest(
                            phone,
                            pass,
                            uuid
                        )
                    )
                }
                resendVisible.emit(false)

                user = authResponse.item.user
                authCode = authResponse.item.authorizationCode
                // Both flags are emitted before the token exchange, so a failure there leaves the
                // screen on the second step.
                step2.emit(true)
                step1Success.emit(true)
                val otk = loadCompat {
                    ApiV3.getDefaultInstance().accessTokenFa2(
                        AccessFa2TokenRequest(
                            authCode,
                            null
                        )
                    )
                }.item
                Login.login(
                    otk.accessToken,
                    otk.refreshToken,
                    otk.chatToken,
                    user
                )
                // postValue rather than setValue because this block runs on the IO dispatcher.
                success.postValue(true)
            } catch (e: java.lang.Exception) {
                error.postValue(e)
            } finally {
                loginProgress.emit(false)
            }
        }
    }
    /**
     * Runs both calls when step2 is false, or only the token exchange with the stored authCode and
     * user when it is true.
     */
    fun login(uuid: String?) {
        phoneError.value = false
        passwordError.value = false
        if (!step2.value) {
            var noAuth = false
            // Both checks run before returning, so an invalid phone and an empty password are
            // flagged together.
            if (!MRegex.isValidUaCodeTel(phone.value)) {
                phoneError.value = true
                noAuth = true
            }
            if (password.value.isEmpty()) {
                passwordError.value = true
                noAuth = true
            }
            if (noAuth)
                return
            loginProgress.value = true
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The phone and password values are read inside the coroutine, so they are the
                    // values present when the request is built.
                    val authResponse = loadCompat {
                        ApiV3.getDefaultInstance().authorizeFa2(
                            AuthRequest(
                                phone.value,
                                password.value,
                                uuid
                            )
                        )
                    }
                    resendVisible.emit(false)

                    user = authResponse.item.user
                    authCode = authResponse.item.authorizationCode
                    step2.emit(true)
                    step1Success.emit(true)
                    val otk = loadCompat {
                        ApiV3.getDefaultInstance().accessTokenFa2(
                            AccessFa2TokenRequest(
                                authCode,
                                null
                            )
                        )
                    }.item
                    Login.login(
                        otk.accessToken,
                        otk.refreshToken,
                        otk.chatToken,
                        user
                    )
                    // The credentials are saved only after Login.login returns, so refreshLogin
                    // always reuses those of the last login that fully succeeded.
                    SPManager.putPhone(phone.value)
                    SPManager.putPass(password.value)
                    success.postValue(true)
                } catch (e: Exception) {
                    error.postValue(e)
                } finally {
                    loginProgress.emit(false)
                }
            }
        } else {
            // This branch makes no input checks and no first call; it depends on authCode and user
            // set by an earlier first call.
            loginProgress.value = true
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val otk = loadCompat {
                        ApiV3.getDefaultInstance().accessTokenFa2(
                            AccessFa2TokenRequest(
                                authCode,
                                null
                            )
                        )
                    }.item
                    Login.login(
                        otk.accessToken,
                        otk.refreshToken,
                        otk.chatToken,
                        user
                    )
                    success.postValue(true)
                } catch (e: Exception) {
                    error.postValue(e)
                } finally {
                    loginProgress.emit(false)
                }
            }
        }
    }

    /**
     * Fetches the current user with a comma-separated list of related data to include, then stores
     * the user and its specialization in SPManager. No progress flag is set, and failures go to
     * error.
     */
    fun next() {
        viewModelScope.launch(Dispatchers.IO) {
          try {
            val user = loadCompat {
                ApiV1.getAuthInstance().getUser(
                    "specialization.translations,"
                            + "medicalInstitution.translations,"
                            + "medicalInstitution.city.translations,"
                            + "profile.doctorCategory.translations,"
                            + "profile.scienceDegree.translations,"
                            + "profile.profileSpecializations.specialization.translations,"
                            + "profile.profileDiseases.disease.translations,"
                            + "profile.profileProcedures.procedure.translations,"
                            + "profile.educationalInstitutions.translations,"
                            + "profile.educationalInstitutions.educationalInstitutionImages,"
                            + "profile.educationalInstitutions.educationalInstitutionType.translations,"
                            + "chatToken,profile.profileReviewCount,profile.recommended,profile.notRecommended,profile.rating,"
                            + "profile.ageGroup.translations,"
                            + "profile.consultationLevel.translations,"
                            + "profile.profileSchedules.weekDay,"
                            + "isOrderAvailable,"
                            + "availableQuantityPerOrder,"
                            + "add_barcode,"
                )
            }
            // The response wraps the user, so its inner user is what gets stored.
            SPManager.putUser(user.user)

            SPManager.putSpecialization(user.user.specialization)
          } catch (e: Exception) {
            error.postValue(e)
          }
        }
    }

    /**
     * Returns the form to its first step; with step2 false, the next login call makes the first
     * call again. loginProgress, step1Success and the agree flags are left as they are.
     */
    fun reset() {
        job?.cancel()
        job = null
        phone.value = "+380"
        phoneError.value = false
        password.value = ""
        passwordError.value = false
        smsCode.value = ""
        timerText.value = ""
        resendVisible.value = false
        step2.value = false
        loading.value = false
    }

    companion object {
        private const val RESEND_DELAY_SECONDS = 60
    }
}
