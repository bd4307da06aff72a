/*
 * Ties SMS User Consent to composition. On entering, it starts a consent request and registers a
 * receiver for the retrieved broadcast. The receiver hands the consent intent to an
 * activity-result launcher, and the launcher's callback pulls the code out of the returned
 * message. Leaving the composition, or a change of context, unregisters the receiver.
 */
package mobi.renvelin.android.ui.nuevo.auth

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * SMS User Consent while the composable is shown: Play services hands over the next SMS with a
 * code once the user allows it, and [onSmsReceived] gets the message and the first run of 4 to 6
 * digits in it. A refusal or a timeout passes nothing.
 */
@Composable
fun SmsRetrieverUserConsentBroadcast(onSmsReceived: (message: String, code: String) -> Unit) {
    val context = LocalContext.current
    // The launcher callback is created once; reading onReceived.value there calls the latest
    // lambda passed in after recomposition.
    val onReceived = rememberUpdatedState(onSmsReceived)
    val consentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val message = it.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (it.resultCode == Activity.RESULT_OK && message != null) {
            // Takes the first run of 4 to 6 digits. For "Code 123456, call 0441234567" it yields
            // "123456"; a message holding only "044" has no match, so the callback is not called.
            Regex("\\d{4,6}").find(message)?.let { code -> onReceived.value(message, code.value) }
        }
    }

    DisposableEffect(context) {
        // A null sender lets a message from any number through.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                // Only a SUCCESS status leads to launching a consent intent; a timeout falls
                // through and nothing is launched.
                val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                    @Suppress("DEPRECATION")
                    intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        ?.let { consentLauncher.launch(it) }
                }
            }
        }
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver. The receiver is exported
        // because the broadcast comes from outside the app.
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
        // Unregisters when the composable leaves, and before a new registration when context
        // changes, so receivers do not pile up.
        onDispose { context.unregisterReceiver(receiver) }
    }
}
