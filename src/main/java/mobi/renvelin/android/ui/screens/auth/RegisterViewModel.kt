/*
 * Runs a four-step sign-up flow for doctors and provisors. Each form field is a MutableStateFlow
 * that the screens read and write, and each outcome is reported once through a SingleLiveEvent.
 * Steps 1 and 2 check input locally. Step 3 sends the registration request, and step 4 turns the
 * entered SMS code into an authorization code, then into tokens, then a login through Login.login.
 * The static SelectAuthTypeFragment.authType is read in steps 1, 3 and 4 to pick between the
 * doctor and provisor rules and endpoints, so it must not change mid-flow. next() then fetches the
 * full user and caches it in SPManager.
 */
package mobi.renvelin.android.ui.screens.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.ApiV3
import mobi.renvelin.android.constants.ApiErrors
import mobi.renvelin.android.model.entities.MedicalInstitution
import mobi.renvelin.android.model.entities.SpecializationTranslate
import mobi.renvelin.android.model.request.AccessFa2TokenRequest
import mobi.renvelin.android.model.request.AccessTokenRequest
import mobi.renvelin.android.model.request.AuthRequest
import mobi.renvelin.android.model.request.RegisterProvisorRequest
import mobi.renvelin.android.model.request.RegisterRequest
import mobi.renvelin.android.ui.nuevo.auth.AuthType
import mobi.renvelin.android.ui.nuevo.auth.SelectAuthTypeFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.ErrorCodeException
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.Login
import mobi.renvelin.android.utils.MRegex
import mobi.renvelin.android.utils.SPManager

class RegisterViewModel : BaseViewModel() {

    companion object {
        /**
         * Lengths are compared with a plain less-than check, so a two-character name such as "Jo"
         * passes and "J" fails.
         */
        const val MIN_NAME_SYMBOLS = 2
        /**
         * Step 4 requires exactly this length: "123" and "12345" are both rejected.
         */
        const val SMS_CODE_LENGTH = 4
        const val MIN_PASS_LENGTH = 2
    }

    /**
     * Tells resetRestore whether the code and password fields were already cleared; validateStep4
     * sets it back to false when it finishes.
     */
    var restored: Boolean = false

    //STEP 1
    val firstName = MutableStateFlow("")
    val firstNameError = MutableStateFlow(false)
    val middleName = MutableStateFlow("")
    val middleNameError = MutableStateFlow(false)
    val lastName = MutableStateFlow("")
    val lastNameError = MutableStateFlow(false)
    /**
     * Posted once with true when every step-1 check passes, so the screen moves on a single time
     * and not again when an observer re-attaches.
     */
    val step1Success = SingleLiveEvent<Boolean>()

    //STEP 2
    val specialization = MutableStateFlow<SpecializationTranslate?>(null)
    val specializationError = MutableStateFlow(false)
    val workPlace = MutableStateFlow<MedicalInstitution?>(null)
    val workPlaceError = MutableStateFlow(false)
    val inviteCode = MutableStateFlow("")
    val step2Success = SingleLiveEvent<Boolean>()

    //STEP 3
    val phone = MutableStateFlow("+380")
    val phoneError = MutableStateFlow(false)
    val step3Progress = MutableStateFlow(false)
    /**
     * Carries the server's message string on a successful registration.
     */
    val step3Success = SingleLiveEvent<String>()
    /**
     * Fired in place of the generic error when the server says the phone is already taken.
     */
    val step3NumberAlreadyUsed = SingleLiveEvent<Boolean>()

    //STEP 4
    val smsCode = MutableStateFlow("")
    val smsCodeError = MutableStateFlow(false)
    val password = MutableStateFlow("")
    val passwordError = MutableStateFlow(false)
    val agree1 = MutableStateFlow(false)
    val agree2 = MutableStateFlow(false)
    val isAgreeError = MutableStateFlow(false)
    /**
     * Set together with isAgreeError: the event fires once for a prompt, while the flow keeps the
     * error shown until the next attempt.
     */
    val agreeError = SingleLiveEvent<Boolean>()
    val passwordErrorLd = SingleLiveEvent<Boolean>()
    val step4Progress = MutableStateFlow(false)
    val step4WrongSmsCode = SingleLiveEvent<Boolean>()
    /**
     * Both step-4 paths post null here; observers only need the signal, not a value.
     */
    val step4Success = SingleLiveEvent<String?>()


    fun validateStep1() {
        var showError = false

        // The flags are cleared first so that a field fixed since the last attempt stops showing
        // its error.
        firstNameError.value = false
        middleNameError.value = false
        lastNameError.value = false

        if (firstName.value.length < MIN_NAME_SYMBOLS) {
            firstNameError.value = true
            showError = true
        }

        // Only doctors must give a middle and last name; for any other type a first name such as
        // "Ann" alone passes step 1.
        if (SelectAuthTypeFragment.authType == AuthType.DOC) {
            if (middleName.value.length < MIN_NAME_SYMBOLS) {
                middleNameError.value = true
                showError = true
            }

            if (lastName.value.length < MIN_NAME_SYMBOLS) {
                lastNameError.value = true
                showError = true
            }
        }

        // The success event is posted only after every field was checked, so all failing fields
        // are flagged in one pass.
        if (showError.not()) {
            //go to #2 step
            step1Success.postValue(true)
        }
    }

        /**
         * Both the specialization and the work place must be chosen; step 3 later dereferences
         * them with !! for doctors, so it depends on this check having passed.
         */
        fun validateStep2() {
            var showError = false
            specializationError.value = false
            workPlaceError.value = false

            if (specialization.value == null) {
                specializationError.value = true
                showError = true
            }

            if (workPlace.value == null) {
                workPlaceError.value = true
                showError = true
            }

            if (showError.not()) {
                //go to #3 step
                step2Success.postValue(true)
            }
    }


    fun validateStep3() {
        // Ignores taps while a registration request is still in flight, so one tap sends one
        // request.
        if (step3Progress.value) return
        step3Progress.value = false
        phoneError.value = false
        agreeError.value = false
        isAgreeError.value = false

        // A bad phone returns before the agreement is checked, so at most one kind of error shows
        // per attempt.
        if (!MRegex.isValidUaCodeTel(phone.value)) {
            phoneError.value = true
        } else {
            // Only agree1 is required at this step; a missing agreement also stops the request
            // from being sent.
            if (agree1.value.not()) {
                agreeError.value = true
                isAgreeError.value = true
                return
            }

            // Set before the coroutine starts, so a second tap that arrives before the request
            // begins is already rejected.
            step3Progress.value = true

            // Runs on the IO dispatcher, which is why results go out through postValue rather than
            // a direct assignment.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The same authType that chose the step-1 rules picks the endpoint; provisor
                    // requests carry no specialization or work place.
                    val response = if (SelectAuthTypeFragment.authType == AuthType.DOC) {
                        //REGISTER DOCTOR
                        loadCompat {
                            ApiV3.getDefaultInstance().register(
                                RegisterRequest(
                                    phone.value,
                                    lastName.value,
                                    firstName.value,
                                    middleName.value,
                                    specialization.value!!.specializationId,
                                    workPlace.value!!.id,
                                    inviteCode.value
                                )
                            )
                        }
                    } else {
                        //REGISTER PROVISOR
                        loadCompat {
                            ApiV3.getDefaultInstance().registerProvisor(
                                RegisterProvisorRequest(
                                    phone.value,
                                    lastName.value,
                                    firstName.value,
                                    middleName.value,
                                    inviteCode.value
                                )
                            )
                        }
                    }
                    step3Success.postValue(response.message)
                } catch (e: Exception) {
                    // This error code gets its own event so the screen can show a message specific
                    // to that case; every other failure goes to the shared error event.
                    if (e is ErrorCodeException && e.code == ApiErrors.PHONE_IN_USE_ERROR) {
                        step3NumberAlreadyUsed.postValue(true)
                    } else {
                        error.postValue(e)
                    }
                } finally {
                    // Placed in finally so the progress flag clears after success and failure
                    // alike and the form becomes usable again.
                    step3Progress.emit(false)
                }
            }
        }
    }

    /**
     * isRestore selects the two-factor endpoints; uuid is passed unchanged into every AuthRequest.
     */
    fun validateStep4(isRestore: Boolean = false, uuid: String?) {
        if (step4Progress.value) return
        // Progress is raised before the code check, so the early return below must lower it again,
        // or step 4 would stay locked.
        step4Progress.value = true
        passwordError.value = false
        smsCodeError.value = false

        if (smsCode.value.length != SMS_CODE_LENGTH) {
            smsCodeError.value = true
            step4Progress.value = false
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The restore path uses the Fa2 endpoints whatever authType is set.
                if (isRestore) {
                    val response = loadCompat {
                        ApiV3.getDefaultInstance().authorizeFa2(
                                AuthRequest(
                                    phone.value,
                                    smsCode.value,
                                    uuid
                                )
                            )
                        }
                    val user = response.item.user
                    // The authorization code from the first call is the only input the token
                    // exchange needs besides the optional second field, sent here as null.
                    val authorizationCode = response.item.authorizationCode

                    val responseTokens = loadCompat {
                        ApiV3.getDefaultInstance().accessTokenFa2(
                            AccessFa2TokenRequest(
                                authorizationCode,
                                null
                            )
                        )
                    }

                    val item = responseTokens.item

                    // Stores the three tokens together with the user returned by the first call,
                    // so the session matches the account that was just verified.
                    Login.login(
                        item.accessToken,
                        item.refreshToken,
                        item.chatToken,
                        user
                    )
                    // Only the restore path saves the phone and the entered code through
                    // SPManager.
                    SPManager.putPhone(phone.value)
                    SPManager.putPass(smsCode.value)
                    step4Success.postValue(null)
                } else {
                    val response =
                        if (SelectAuthTypeFragment.authType == AuthType.DOC) {
                            //REGISTER DOCTOR
                            loadCompat {
                                ApiV3.getDefaultInstance().authorize(
                                    AuthRequest(
                                        phone.value,
                                        smsCode.value,
                                        uuid
                                    )
                                )
                            }
                        } else {
                            //REGISTER PROVISOR
                            loadCompat {
                                ApiV3.getDefaultInstance().authorizeProvisor(
                                    AuthRequest(
                                        phone.value,
                                        smsCode.value,
                                        uuid
                                    )
                                )
                            }
                        }
                    val authorizationCode = response.item.authorizationCode
                    val user = response.item.user

                    // The token endpoint follows the same authType check as the authorize call
                    // above, so a doctor code goes to the doctor exchange and a provisor code to
                    // the provisor one.
                    val responseTokens =
                        if (SelectAuthTypeFragment.authType == AuthType.DOC) {
                            //REGISTER DOCTOR
                            loadCompat {
                                ApiV3.getDefaultInstance().accessToken(
                                    AccessTokenRequest(
                                        authorizationCode
                                    )
                                )
                            }
                        } else {
                            //REGISTER PROVISOR
                            loadCompat {
                                ApiV3.getDefaultInstance().accessTokenProvisor(
                                    AccessTokenRequest(
                                        authorizationCode
                                    )
                                )
                            }
                        }

                    val item = responseTokens.item
                    Login.login(
                        item.accessToken,
                        item.refreshToken,
                        item.chatToken,
                        user
                    )
                    step4Success.postValue(null)
                }
            } catch (e: Exception) {
                // A wrong code fires its own event so the screen can ask for re-entry; other
                // failures go to the shared error event.
                if (e is ErrorCodeException && e.code == ApiErrors.WRONG_CONFIRMATION_CODE) {
                    step4WrongSmsCode.postValue(true)
                } else {
                    error.postValue(e)
                }
            } finally {
                // emit is a suspend call, allowed here because the finally block runs inside the
                // coroutine.
                step4Progress.emit(false)
                // Resetting this lets the next resetRestore clear the fields again.
                restored = false
            }
        }
    }

    /**
     * Clears the code and password at most once until validateStep4 finishes: the first call
     * empties them and sets restored, and later calls do nothing until the flag is reset.
     */
    fun resetRestore() {
        if (!restored) {
            password.value = ""
            smsCode.value = ""
            restored = true
        }
    }

    /**
     * Loads the signed-in user with its related data and caches it. It calls the auth API
     * instance, so it is meant to run once Login.login has stored tokens.
     */
    fun next() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
            val response = loadCompat {
                // The single argument is one comma-separated list of relation paths built by
                // string concatenation, so each piece must keep its trailing comma.
                ApiV1.getAuthInstance().getUser(
                        "specialization.translations," +
                                "medicalInstitution.translations," +
                                "medicalInstitution.city.translations," +
                                "profile.doctorCategory.translations," +
                                "profile.scienceDegree.translations," +
                                "profile.profileSpecializations.specialization.translations," +
                                "profile.profileDiseases.disease.translations," +
                                "profile.profileProcedures.procedure.translations," +
                                "profile.educationalInstitutions.translations," +
                                "profile.educationalInstitutions.educationalInstitutionImages," +
                                "profile.educationalInstitutions.educationalInstitutionType.translations," +
                                "chatToken," +
                                "profile.profileReviewCount," +
                                "profile.recommended," +
                                "profile.notRecommended," +
                                "profile.rating," +
                                "profile.ageGroup.translations," +
                                "profile.consultationLevel.translations," +
                                "profile.profileSchedules.weekDay," +
                                "isOrderAvailable," +
                                "availableQuantityPerOrder,add_barcode,"
                    )
            }
            // The user and their specialization are stored separately; any failure, including in
            // these writes, goes to the shared error event.
            SPManager.putUser(response.user)
            SPManager.putSpecialization(response.user.specialization)
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }

}
