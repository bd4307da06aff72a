/*
 * Base ViewModel that runs Retrofit calls and reports their outcome through LiveData. loadData and
 * saveData execute the call on an IO coroutine, raise their progress flag before launching and
 * clear it in finally, then post either a success event or the exception to error. simpleLoad and
 * simpleSave run on the caller's thread and let exceptions propagate. All four route non-success
 * responses through parseApiError, while loadCompat wraps an enqueued call as a suspend function.
 */
package mobi.renvelin.android.ui.screens.mclinic.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.utils.Logout
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

abstract class BaseViewModel: ViewModel() {

    companion object {
        const val TAG = "BaseViewModel"
    }

    /**
     * Receives every exception caught by loadData and saveData.
     */
    val error = SingleLiveEvent<Exception>()
    val loadProgress = MutableLiveData(false)
    val saveProgress = MutableLiveData(false)

    val loaded = SingleLiveEvent<Void?>()

    val saved = SingleLiveEvent<Void?>()


    /**
     * On a 401, parseApiError returns null, so nothing is thrown and loaded is still posted. The
     * callback runs on the IO thread, so it must post rather than set LiveData values.
     */
    fun <T> loadData(call: Call<T>, callback: (T) -> Unit) {
        loadProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    // A successful response with a null body throws here and is reported through
                    // error.
                    val box = response.body()!!
                    callback(box)
                } else {
                    parseApiError(response)?.let { throw it }
                }
                loaded.postValue(null)
            } catch (e: Exception) {
                Log.e(TAG, "Error", e)
                error.postValue(e)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }

    /**
     * Blocks on execute(), so it must be called off the main thread; failures reach the caller
     * instead of error.
     */
    fun <T> simpleLoad(call: Call<T>, callback: (T) -> Unit) {
        val response = call.execute()
        if (response.isSuccessful) {
            val box = response.body()!!
            callback(box)
        } else {
            Log.e(TAG, "Failed to complete request")
            parseApiError(response)?.let { throw it }
        }
    }

    fun <T> simpleSave(call: Call<T>, callback: (T) -> Unit) {
        val response = call.execute()
        if (response.isSuccessful) {
            val box = response.body()!!
            callback(box)
        } else {
            parseApiError(response)?.let { throw it }
        }
    }

    fun <T> saveData(call: Call<T>, callback: (T) -> Unit) {
        saveProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val box = response.body()!!
                    callback(box)
                } else {
                    parseApiError(response)?.let { throw it }
                }
                saved.postValue(null)
            } catch (e: Exception) {
                Log.e(TAG, "Error", e)
                error.postValue(e)
            } finally {
                saveProgress.postValue(false)
            }
        }
    }

    /**
     * A missing error body throws instead of returning. A 401 logs out and returns null; any other
     * code expects JSON shaped like {"errors":{"message":...}} and throws JSONException otherwise.
     */
    protected fun <T> parseApiError(response: Response<T>): Exception? {
        val errorBody = response.errorBody()?.string() ?: throw Exception("Failed to complete request")
        return if (response.code() == 401) {
            Logout.logout()
            null
        } else {
            val errorMessage = JSONObject(errorBody).getJSONObject("errors").getString("message")
            Exception(errorMessage)
        }
    }

    /**
     * The factory is invoked once per call, and the coroutine suspends until the callback resumes
     * it.
     */
    suspend fun <T> loadCompat(call: () -> Call<T>) = suspendCoroutine<T> { continuation ->

        call().enqueue(object : MCallback<T>() {

            // A continuation may be resumed only once, and getAndSet lets only the first failure
            // path resume it. If getErrorMessage already resumed, a later onFailure sees false and
            // skips.
            val notHandled = AtomicBoolean(true)

            override fun onSuccess(body: T) {
                continuation.resume(body)
            }

            override fun getErrorMessage(
                response: Response<*>?, t: Throwable?, errorCode: Int, errorMessage: String?
            ): String {
                val result = super.getErrorMessage(response, t, errorCode, errorMessage)
                if (notHandled.getAndSet(false)) {
                    // The message built by the superclass is wrapped with code -4.
                    continuation.resumeWithException(ErrorCodeException(-4, result))
                }
                return result
            }

            override fun onFailure(code: Int, message: String?) {
                super.onFailure(code, message)
                if (notHandled.getAndSet(false)) {
                    continuation.resumeWithException(ErrorCodeException(code, message))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                super.onFailure(call, t)
                if (notHandled.getAndSet(false)) {
                    // Transport failures resume with the original throwable, unwrapped.
                    continuation.resumeWithException(t)
                }
            }

        })

    }

}
