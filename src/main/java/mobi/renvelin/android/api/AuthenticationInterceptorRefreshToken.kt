/*
 * Adds the stored auth token to each request as a Bearer Authorization header and then reacts to
 * the status code. Only one request at a time runs this path, under the shared Lock. A 401 records
 * details to Crashlytics and logs the user out. A 498 runs a blocking token refresh, saves the new
 * tokens and retries the request once with the new access token. Any other code, or a failed
 * refresh, returns the first response unchanged.
 */
package mobi.renvelin.android.api

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import mobi.renvelin.android.model.response.AccessTokenResponse
import mobi.renvelin.android.utils.Logout
import mobi.renvelin.android.utils.SPManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthenticationInterceptorRefreshToken : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authToken = SPManager.getAuthToken()
        val userId = SPManager.getUserId()
        return synchronized(Lock) {
            // The token is read again inside the lock, after any refresh by an earlier holder of
            // the lock has made its saveSessionTokens call.
            val authToken = SPManager.getAuthToken()
            val originalRequest: Request = chain
                .request()
            val builder: Request.Builder = originalRequest.newBuilder().addHeader(
                "Authorization",
                "Bearer $authToken"
            )
            val newRequest: Request = builder.build()
            var initialResponse = chain.proceed(newRequest)
            when (initialResponse.code) {
                401 -> {
                    try {
                        // Throwing and catching here gives recordException an exception with this
                        // call's stack trace. The 401 response is still returned to the caller.
                        throw LogoutFirebaseLogException()
                    } catch (e: LogoutFirebaseLogException) {
                        FirebaseCrashlytics.getInstance().log("user_id=$userId")
                        FirebaseCrashlytics.getInstance().log("originalRequest: $originalRequest")
                        FirebaseCrashlytics.getInstance().log("initialResponse: $initialResponse")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Logout.logout()
                    }
                }
                498 -> {
                    var accessTokenItems: List<AccessTokenResponse.Item>? = null
                    val refreshTokenResponse: retrofit2.Response<AccessTokenResponse> =
                        runBlocking {
                            // The synchronous execute runs on the calling thread while the lock is
                            // held, so other requests wait until the refresh returns.
                            ApiV3.getDefaultInstance().refreshToken(SPManager.getRefreshTokenRequest()).execute()
                        }
                    try {
                        val refreshedToken = refreshTokenResponse.body()
                        accessTokenItems = refreshedToken?.data
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().log("user_id=$userId")
                        FirebaseCrashlytics.getInstance().log("refresh failed")
                        FirebaseCrashlytics.getInstance().log("Response: null")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // A missing or empty item list ends here, including one whose body read threw
                    // above. The 498 response is returned unchanged and the request is not
                    // retried.
                    if (accessTokenItems.isNullOrEmpty()) {
                        FirebaseCrashlytics.getInstance().log("user_id=$userId")
                        FirebaseCrashlytics.getInstance().log("response null or empty")
                        FirebaseCrashlytics.getInstance().log("Response: $accessTokenItems")
                        FirebaseCrashlytics.getInstance()
                            .recordException(LogoutFirebaseLogException())
                        return@synchronized initialResponse
                    }

                    // Only the first item supplies the new access, refresh and chat tokens.
                    val tokenData = accessTokenItems[0]

                    SPManager.saveSessionTokens(tokenData.accessToken, tokenData.refreshToken)
                    SPManager.saveChatToken(tokenData.chatToken)
                    // The 498 response is closed before proceeding again, because the caller
                    // receives only the retried response.
                    initialResponse.close()
                    // retrying the initial http request
                    val retry = originalRequest.newBuilder().addHeader(
                        "Authorization",
                        "Bearer ${tokenData.accessToken}"
                    ).build()
                    initialResponse = chain.proceed(retry)
                }
            }
            initialResponse
        }
    }
}
