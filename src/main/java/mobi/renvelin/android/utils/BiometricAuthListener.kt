/*
 * Receives a biometric prompt's outcome: the result on success, or an error code and message.
 */
package mobi.renvelin.android.utils

import androidx.biometric.BiometricPrompt

interface BiometricAuthListener {
    fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult)
    fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String)
}
