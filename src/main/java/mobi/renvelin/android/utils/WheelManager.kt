/*
 * Caches the wheel list in shared preferences as JSON and publishes it through LiveData.
 * updateWheel stores and posts a new list, and getWheel reposts whatever is stored.
 */
package mobi.renvelin.android.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.model.entities.wheel.Wheel

object WheelManager {

    private const val WHEEL = "WHEELS_KEY_"

    val data by lazy { MutableLiveData<List<Wheel>>() }

    private val shared by lazy { AppLoader.applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE) }

    fun getWheel(): LiveData<List<Wheel>> {
        getString(WHEEL).let {
            if (it.isNotEmpty()){
                // When nothing is stored, nothing is posted and data keeps its current value.
                data.postValue(Gson().fromJson(it, object: TypeToken<List<Wheel>>(){}.type))
            }
        }
        return data
    }

    fun updateWheel(wheelResponse: List<Wheel>?) {
        wheelResponse?.let {
            saveString(WHEEL, Gson().toJson(it))
            data.postValue(it)
        } ?: let {
            saveString(WHEEL, "")
            data.postValue(arrayListOf())
        }
    }

    private fun getString(key: String): String {
        return shared.getString(key, "") ?: ""
    }

    private fun saveString(key: String, value: String) {
        val editor = shared.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun clear() {

    }
}
