/* Stand-in for the Zoom Meeting SDK (not served here): a plain local meeting service that joins no real meeting. Called members only. */
package us.zoom.sdk;

import android.content.Context;

import java.util.Locale;

public class ZoomSDK {
    private static ZoomSDK instance;

    private boolean initialized;
    private Locale sdkLocale;
    private ZoomSDKInitParams initParams;
    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingService meetingService = new MeetingService(inMeetingService);
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setSdkLocale(Context context, Locale locale) {
        sdkLocale = locale;
    }

    /** Keeps the parameters and reports success: there is no account service to check the token against. */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        initParams = params;
        initialized = true;
        if (listener != null) {
            listener.onZoomSDKInitializeResult(0, 0);
        }
    }

    /** Null until initialize has run, as the services exist only then. */
    public MeetingService getMeetingService() {
        return initialized ? meetingService : null;
    }

    public InMeetingService getInMeetingService() {
        return initialized ? inMeetingService : null;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return initialized ? meetingSettingsHelper : null;
    }
}
