/*
 * Keeps a process-wide cache of the discussion dashboard, fetched from the authenticated API and
 * saved as JSON in the "pref" shared preferences. When the object is first used, it restores that
 * saved copy. updateDiscussDashboard stores a fresh dashboard, rebuilds the colleague list and
 * posts the counters to the statistic LiveData. getStatisticItems only re-reads the saved copy and
 * reposts the counters. Loading is asynchronous: loadDiscuss hands its callback the dashboard, or
 * null on failure, after the cache has been updated.
 */
package mobi.renvelin.android.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.entities.discussion.DiscussionColleague
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic
import mobi.renvelin.android.model.entities.materials.Presentation
import mobi.renvelin.android.model.response.DiscussDashboard
import mobi.renvelin.android.model.response.DiscussDashboardResponse
import retrofit2.Call

object DiscussionManager {
    private const val DISCUSS = "DISCUSS"

    var selectedPresentation: Presentation? = null

    /**
     * Holds null while no dashboard is known, and otherwise the latest counters.
     */
    val statistic = MutableLiveData<DiscussionStatistic>(null)

    var discussDashboard: DiscussDashboard? = null
    /**
     * Only updateDiscussDashboard fills this, so after a restart it stays empty until a load
     * finishes, even if a saved dashboard was restored.
     */
    var colleagues = arrayListOf<DiscussionColleague>()

    /**
     * An empty string (no key, or after clear) leaves the dashboard null, which then posts a null
     * statistic.
     */
    init {
        var strDiscuss = getString(DISCUSS)
        if (!strDiscuss.isNullOrEmpty()) {
            discussDashboard =
                Gson().fromJson(strDiscuss, object : TypeToken<DiscussDashboard>() {}.type)
        }
        updateStatistic()
    }

    /**
     * Re-reads the saved JSON on each call, so an in-memory dashboard set to null without saving
     * is replaced by the stored copy.
     */
    fun getStatisticItems(): LiveData<DiscussionStatistic> {
        var strDiscuss = getString(DISCUSS)
        discussDashboard = if (!strDiscuss.isNullOrEmpty()) {
            Gson().fromJson(strDiscuss, object : TypeToken<DiscussDashboard>() {}.type)
        } else
            null

        updateStatistic()

        return statistic
    }

    fun clear() {
        discussDashboard = null
        colleagues.clear()
        // Saves an empty string rather than removing the key, and both readers treat that as no
        // dashboard; statistic is not reposted here.
        saveString(DISCUSS, "")
    }

    /**
     * Updates the cache on success; failure is left to MCallback's default handling.
     */
    fun loadDiscussSimple() {
        ApiV1.getAuthInstance().discussDashboard.enqueue(object :
            MCallback<DiscussDashboardResponse>() {
            override fun onSuccess(body: DiscussDashboardResponse) {
                updateDiscussDashboard(body.data)
            }

            override fun onFailure(call: Call<DiscussDashboardResponse>, t: Throwable) {
                super.onFailure(call, t)
            }
        })
    }

    fun loadDiscuss(callback: (DiscussDashboard?) -> (Unit)) {
        ApiV1.getAuthInstance().discussDashboard.enqueue(object :
            MCallback<DiscussDashboardResponse>() {
            override fun onSuccess(body: DiscussDashboardResponse) {
                updateDiscussDashboard(body.data)
                callback.invoke(body.data)
            }

            override fun onFailure(call: Call<DiscussDashboardResponse>, t: Throwable) {
                super.onFailure(call, t)
                callback.invoke(null)
            }
        })
    }

    /**
     * A null result clears memory and colleagues but keeps the saved JSON, so a later
     * getStatisticItems restores the old dashboard.
     */
    fun updateDiscussDashboard(result: DiscussDashboard?) {
        discussDashboard = result
        if (result != null) {
            saveString(DISCUSS, Gson().toJson(result))
        }

        colleagues.clear()
        result?.invited?.forEach {
            val name = StringBuilder()
            // The colleague's first field is the phone, or empty when absent.
            name.append(it.user.phone ?: "")
            colleagues.add(
                DiscussionColleague(
                    name.toString(), (it.user.first_name
                        ?: "") + " " + (it.user.last_name
                        ?: ""), it.dateTimeFormat, it.product_name, it.discuss_status ?: "",
                    it.points, it.user.id ?: 0, it.visit
                )
            )
        }

        updateStatistic()
    }

    private fun updateStatistic() {

        if (discussDashboard == null) {
            // postValue works from any thread; observers get the value later on the main thread.
            statistic.postValue(null)
        } else {
            // Missing counters or fields default to 0.
            val visitCount = discussDashboard?.counters?.visit_count ?: 0
            val usersInvited = discussDashboard?.counters?.users_invited ?: 0
            val pointsCurrent = discussDashboard?.counters?.points_current ?: 0
            val pointsGoal = discussDashboard?.counters?.points_goal ?: 0

            statistic.postValue(
                DiscussionStatistic(
                    visitCount,
                    usersInvited,
                    pointsCurrent,
                    pointsGoal
                )
            )
        }
    }

    private fun getString(key: String): String? {
        val preferences: SharedPreferences =
            AppLoader.applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE)
        // A missing key reads as "", the same as a cleared value.
        return preferences.getString(key, "")
    }

    private fun saveString(key: String, `val`: String) {
        val preferences: SharedPreferences =
            AppLoader.applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString(key, `val`)
        // apply writes to disk asynchronously.
        editor.apply()
    }
}
