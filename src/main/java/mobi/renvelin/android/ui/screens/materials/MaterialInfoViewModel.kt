/*
 * Loads one material's info and exposes the result, progress and errors as LiveData. The API's
 * callback is wrapped in suspendCoroutine so a coroutine can wait on it. A success resumes with
 * data, while a failure resumes with an exception that the catch block posts to error. Progress is
 * set before the request and cleared in finally on both paths.
 */
package mobi.renvelin.android.ui.screens.materials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.entities.MaterialInfo
import mobi.renvelin.android.model.response.MaterialInfoResponse
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import retrofit2.Call

class MaterialInfoViewModel : BaseViewModel() {

  /**
   * Null until the first successful load; a failed load leaves the previous value in place.
   */
  private val _materialInfo = MutableLiveData<MaterialInfo?>(null)
  val materialInfo: LiveData<MaterialInfo?> = _materialInfo

  fun load(materialId: Long) {
    loadProgress.postValue(true)
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val matInfo = suspendCoroutine<MaterialInfo> { continuation ->
          ApiV1.getAuthInstance().getMaterialsInfo(materialId).enqueue(object : MCallback<MaterialInfoResponse>() {
            override fun onSuccess(body: MaterialInfoResponse) {
              // Only the first entry of the response data is used.
              continuation.resume(body.data[0])
            }

            override fun onFailure(call: Call<MaterialInfoResponse>, t: Throwable) {
              super.onFailure(call, t)
              // Resuming with the exception rethrows it at suspendCoroutine, so it lands in the
              // catch below.
              continuation.resumeWithException(t)
            }
          })
        }
        // postValue is used because this runs on the IO dispatcher, not the main thread.
        _materialInfo.postValue(matInfo)
      } catch (e: Exception) {
        error.postValue(e)
      } finally {
        loadProgress.postValue(false)
      }
    }

  }

}
