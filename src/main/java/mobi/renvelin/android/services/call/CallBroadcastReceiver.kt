/*
 * Handles the accept and decline buttons on the incoming-call notification built by
 * CallNotificationService. Both first ask that service to end its call notification. Accept then
 * registers the incoming call with the VC manager and accepts it, while decline cancels the call
 * for that visit.
 */
package mobi.renvelin.android.services.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import mobi.renvelin.android.AppLoader

class CallBroadcastReceiver : BroadcastReceiver() {
    companion object {

        const val ACTION_CALL_ACCEPT = "mobi.renvelin.android.ACTION_CALL_ACCEPT"
        const val ACTION_CALL_DECLINE = "mobi.renvelin.android.ACTION_CALL_DECLINE"
        const val EXTRA_VISIT_ID = "extra_visit_id"
        const val EXTRA_TITLE = "extra_title"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_CALL_ACCEPT -> {
                // -1 when the extra is absent; the value is passed on without a check.
                val visitId = intent.getIntExtra(EXTRA_VISIT_ID, -1)
                val title = intent.getStringExtra(EXTRA_TITLE) ?: ""

                CallNotificationService.endCall(context, visitId);

                AppLoader.getVcManager().incomingCall(visitId, title);
                AppLoader.getVcManager().acceptCall(context)
            }
            ACTION_CALL_DECLINE -> {
                val visitId = intent.getIntExtra(EXTRA_VISIT_ID, -1)
                CallNotificationService.endCall(context, visitId);

                AppLoader.getVcManager().cancelCall(visitId);
            }
        }
    }
}
