/*
 * Marker exception sent to Crashlytics when authentication or token refresh fails.
 */
package mobi.renvelin.android.api

class LogoutFirebaseLogException : Exception()
