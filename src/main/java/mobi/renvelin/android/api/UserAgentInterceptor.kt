/*
 * Sets the User-Agent header on every outgoing request, replacing any existing one. The value is
 * built from the app name and the device's Android release and SDK level, and the request is then
 * passed on.
 */
package mobi.renvelin.android.api

import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val userAgent = "DocAssist/6.8.4 (mobi.renvelin.android; android:${Build.VERSION.RELEASE}; api:" +
                "${Build.VERSION.SDK_INT}); okhttp/4.3.1"
        val requestWithUserAgent = originalRequest.newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(requestWithUserAgent)
    }

}
