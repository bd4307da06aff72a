/*
 * Keeps the VIP statistic list in memory and mirrors it as JSON in private shared preferences
 * under the key "vip". The init block fills the list from that cache when the object is first
 * touched. After that, loadStatistic fetches fresh data from the authorised API, replaces the
 * list, rewrites the cache and then calls the optional callback.
 */
package mobi.renvelin.android.ui.screens.vip

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.response.VIPStatistic
import mobi.renvelin.android.model.response.VIPStatisticResponse
import retrofit2.Call

object VIPManager {
    /**
     * The init block below reads this first, so AppLoader.applicationContext must be ready before
     * VIPManager is first used.
     */
    private val shared: SharedPreferences by lazy {
        AppLoader.applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE)
    }

    /**
     * loadStatistic assigns a new list here instead of changing this one, so references taken
     * earlier keep the old contents.
     */
    var statistic = ArrayList<VIPStatistic>()

    init {
        // Restore the statistic cached by the last successful load
        val json = shared.getString("vip", "")
        // A missing or empty cache skips the restore, and the list stays empty.
        if (!json.isNullOrEmpty()) {
            val users = Gson().fromJson<List<VIPStatistic>>(
                json,
                object : TypeToken<List<VIPStatistic>>() {}.type
            )
            statistic.addAll(users)
        }
    }

    /**
     * The completed callback runs after success and after failure and gets no result, so callers
     * read statistic afterwards to see what was loaded.
     */
    fun loadStatistic(completed: (() -> Unit)? = null) {
        ApiV1.getAuthInstance()
            .getVIPTradePointStatistic("tradePoint.vipReports.product.translations,tradePoint.vipReports.competitorBrand")
            .enqueue(object : MCallback<VIPStatisticResponse>() {
                override fun onSuccess(body: VIPStatisticResponse) {
                    // A null data field becomes an empty list, and that empty list is also written
                    // to the cache, replacing what was stored before.
                    statistic = body.data ?: arrayListOf()
                    val json = Gson().toJson(statistic)
                    val shared = shared.edit()
                    shared.putString("vip", json)
                    shared.apply()

                    completed?.invoke()
                }

                override fun onFailure(call: Call<VIPStatisticResponse?>, t: Throwable) {
                    // The base failure handling runs first, and then completed is called so
                    // callers are not left waiting.
                    super.onFailure(call, t)
                    completed?.invoke()
                }
            })
    }
}
