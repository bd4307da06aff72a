/*
 * Holds one process-wide settings object, created by init from an application context, which
 * captures the package name and version name once. Every static accessor goes through getInstance,
 * which throws FrameworkNotInitializedException until init has run, so init must be called before
 * any getter or setter. The remaining fields (minimum visit time, visit interval, points unit,
 * teleclinica flag, version-control switch, locale) are plain mutable values; NCallBack overwrites
 * several of them from each successful response body.
 */
package beta.framework.android;

import android.content.Context;
import android.content.pm.PackageInfo;

import beta.framework.android.exceptions.framework.FrameworkNotInitializedException;

/**
 * Loads the framework and holds basic and required information through the framework.
 *
 */
public final class FrameworkLoader {

    /**
     * The single instance; it is assigned only inside init, and only while it is still null.
     */
    private static FrameworkLoader frameworkLoader;
    private String CURRENT_APPLICATION_ID, CURRENT_VERSION;
    /**
     * Both flags start false; only teleclinicaEnabled is written explicitly, enableVersionControl
     * gets the Java default.
     */
    private boolean enableVersionControl, teleclinicaEnabled = false;
    /**
     * visitInterval starts at 15 * 60 = 900, while minimumVisitTime and pointsToCommodityUnit
     * start at 0 until a setter or a response changes them.
     */
    private int minimumVisitTime, visitInterval = 15 * 60, pointsToCommodityUnit;
    private Context applicationContext;
    private String locale;

    /**
     * applicationContext must be assigned before getAppApplicationId runs, because that method
     * reads the field rather than its parameter.
     */
    private FrameworkLoader(Context applicationContext) {
        this.applicationContext = applicationContext;
        CURRENT_VERSION = getAppVersion(applicationContext);
        CURRENT_APPLICATION_ID = getAppApplicationId(applicationContext);
    }

    /**
     * The first call wins; later calls, even with a different context, leave the existing instance
     * untouched.
     */
    public static synchronized void init(Context applicationContext) {
        if (frameworkLoader == null) {
            synchronized (FrameworkLoader.class) {
                if(frameworkLoader == null){

                    frameworkLoader = new FrameworkLoader(applicationContext);
                }
            }
        }
    }

    private String getAppApplicationId(Context context) {
        return applicationContext.getPackageName();
    }

    /**
     * Returns an empty string when the context is null, when the package info is null, or when any
     * exception is thrown (its stack trace is printed).
     */
    private String getAppVersion(Context context) {
        String version = "";
        try {
            PackageInfo pInfo;
            if (context != null && (pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)) != null) {
                version = pInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Enables and disables VersionControl mechanism in framework
     *
     * @param enableVersionControl - Enable or disable VersionControl
     */
    public static void enableVersionControl(boolean enableVersionControl) {
        FrameworkLoader.getInstance().enableVersionControl = enableVersionControl;
    }


    public static int getMinimumVisitTime() {
        FrameworkLoader frameworkLoader = FrameworkLoader.getInstance();
        return frameworkLoader.minimumVisitTime;
    }

    public static void setMinimumVisitTime(int minimumVisitTime) {
        FrameworkLoader frameworkLoader = FrameworkLoader.getInstance();
        frameworkLoader.minimumVisitTime = minimumVisitTime;
    }

    public static void setTeleclinicaEnabled(boolean teleclinicaEnabled) {
        FrameworkLoader frameworkLoader = FrameworkLoader.getInstance();
        frameworkLoader.teleclinicaEnabled = teleclinicaEnabled;
    }

    public static boolean getTeleclinicaEnabled() {
        FrameworkLoader frameworkLoader = FrameworkLoader.getInstance();
        return frameworkLoader.teleclinicaEnabled;
    }

    public static int getVisitInterval() {
        return getInstance().visitInterval;
    }

    public static void setVisitInterval(int visitInterval) {
        FrameworkLoader frameworkLoader = FrameworkLoader.getInstance();
        frameworkLoader.visitInterval = visitInterval;
    }

    public static int getPointsToCommodityUnit() {
        return getInstance().pointsToCommodityUnit;
    }

    /**
     * A unit of 0 (the default) yields 0 instead of dividing by zero; otherwise the cast truncates
     * toward zero, e.g. 250.0 points with unit 100 gives 2, and -250.0 gives -2.
     */
    public static int convertPointsToCommodityPoints(double points) {
        return getPointsToCommodityUnit() == 0 ? 0 : (int) (points / getPointsToCommodityUnit());
    }

    public static void setPointsToCommodityUnit(int pointsToCommodityUnit) {
        getInstance().pointsToCommodityUnit = pointsToCommodityUnit;
    }

    /**
     * @return is VersionControl mechanism enabled or not
     */
    public static boolean isVersionControlEnalbed() {
        return FrameworkLoader.getInstance().enableVersionControl;
    }

    /**
     * @return application version name
     * @throws FrameworkNotInitializedException
     */
    public static String getAppVersion() throws FrameworkNotInitializedException {
        return FrameworkLoader.getInstance().CURRENT_VERSION;
    }


    /**
     * @return applicationId of app
     * @throws FrameworkNotInitializedException
     */
    public static String getApplicationId() throws FrameworkNotInitializedException {
        return FrameworkLoader.getInstance().CURRENT_APPLICATION_ID;
    }

    /**
     * <p>
     * Returns application context
     * </p>
     *
     * @return application context
     * @throws FrameworkNotInitializedException
     */
    public static Context getContext() throws FrameworkNotInitializedException {
        return FrameworkLoader.getInstance().applicationContext;
    }

    /**
     * Return locale that selected by user
     *
     * @return the default locale resource if not set any locale
     */
    public static String getLocale() {
        FrameworkLoader instance = getInstance();
        // An unset locale falls back to the R.string.locale resource, so setLocale(null) restores
        // that default.
        return instance.locale == null ? instance.applicationContext.getString(R.string.locale) : instance.locale;
    }

    /**
     * <p>
     * Sets locale that selected by user
     * </p>
     *
     * @param locale
     */
    public static void setLocale(String locale) {
        FrameworkLoader.getInstance().locale = locale;
    }


    /**
     * Throws rather than returning null, so every static accessor fails in the same way when init
     * has not been called.
     */
    public static FrameworkLoader getInstance() throws FrameworkNotInitializedException {
        if (frameworkLoader == null) {
            throw new FrameworkNotInitializedException();
        }
        return frameworkLoader;
    }
}
