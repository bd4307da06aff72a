/*
 * A full-screen call activity that can appear over the lock screen, wakes the device and hosts the
 * incoming-call fragment. It is opened through start or the PendingIntent from
 * getShowCallPendingIntent. onCreate initialises the shared VC manager with this activity, applies
 * the lock-screen window behaviour, installs a process-wide uncaught-exception handler, and
 * registers a receiver that finishes the activity and removes its task when a call starts or
 * finishes. The receiver registered in onCreate is unregistered in onDestroy, so the two must stay
 * paired.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.call;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.base.BaseActivity;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.calls.UnhandledExceptionHandler;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.ui.screens.MBaseActivity;

@Container(layout = R.layout.activity_call)
public class CallActivity extends MBaseActivity<CallActivity.ViewHolder> {

    /**
     * Returned by the view holder as the container into which fragments are loaded.
     */
    private static final int FRAGMENT_CONTAINER_ID = R.id.fragment_container;
    // Closes the call screen once the call has been started or finished
    private BroadcastReceiver callEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action, including an intent with no action, falls through and leaves the
            // screen open.
            switch (getCallEvent(intent)) {
                case "call_event_call_finished":
                case "call_event_call_started": {
                    finishAndRemoveTask();
                    break;
                }
            }
        }
    };

    private String getCallEvent(Intent intent) {
        // Mapping a null intent or action to an empty string keeps the string switch from throwing
        // NullPointerException.
        return intent == null || intent.getAction() == null ? "" : intent.getAction();
    }

    @Override
    protected CallActivity.ViewHolder onCreateViewHolder(Activity activity) {
        return new CallActivity.ViewHolder(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLoader.getVcManager().init(this);

        // API 27 and later also use the activity-level lock-screen calls. The window flags below
        // are added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                // The callback is null, so the result of the keyguard dismissal is not observed.
                keyguardManager.requestDismissKeyguard(this, null);
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // Replaces the default handler for the whole process, not just this screen, and does so
        // again each time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(
                new UnhandledExceptionHandler(CallActivity.this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("call_event_call_started");
        filter.addAction("call_event_call_finished");
        // The registration is released in onDestroy. A create without a matching destroy would
        // leave the receiver registered.
        registerReceiver(callEventsReceiver, filter);
    }

    /**
     * Any exception from startActivity is printed and swallowed, so callers get no sign that the
     * launch failed.
     */
    public static void start(Context context) {
        try {
            context.startActivity(getStartIntent(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, CallActivity.class);
        // NEW_TASK lets a non-activity context start the screen. SINGLE_TOP reuses an instance
        // already on top instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void loadFirstFragment() {
        // The first screen is always the incoming-call fragment, with no arguments.
        loadScreen(Screen.INCOMING_CALL_F, null);
    }

    public static PendingIntent getShowCallPendingIntent(Context context) {
        // Request code 0 with UPDATE_CURRENT means repeated calls return the same PendingIntent,
        // refreshed. IMMUTABLE prevents the sender from altering its intent.
        return PendingIntent.getActivity(context, 0, getStartIntent(context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(callEventsReceiver);
        super.onDestroy();
    }

    public class ViewHolder extends BaseActivity.ViewHolder {
        @Override
        protected int onCreateFragmentContainer() {
            return FRAGMENT_CONTAINER_ID;
        }

        public ViewHolder(Activity activity) {
            super(activity);
        }
    }
}
