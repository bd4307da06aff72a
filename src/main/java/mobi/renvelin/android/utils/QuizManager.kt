/*
 * Caches the server's quiz list in shared preferences and exposes it through LiveData, splitting
 * items by test type ID. refreshQuiz fetches the list and hands it to updateQuiz. updateQuiz keeps
 * type 6 items in memory as wheelQuizzes, stores and posts type 5 items as jars, and stores and
 * posts all other items as data. getQuizItems and getJarsItems reload the stored JSON and post it,
 * and the wheel lookups read only wheelQuizzes.
 */
package mobi.renvelin.android.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.model.entities.quiz.QuizResponse
import retrofit2.Call

object QuizManager {

    private const val QUIZ = "QUIZZES_KEY_"
    private const val JARS = "JARS"

    val data by lazy { MutableLiveData<List<QuizItem>>() }
    val jars by lazy { MutableLiveData<List<QuizItem>>() }
    /**
     * Kept only in memory, so it stays empty until updateQuiz runs.
     */
    var wheelQuizzes = arrayListOf<QuizItem>()
    var selectedQuiz: QuizItem? = null

    private val shared by lazy { AppLoader.applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE) }

    fun getQuizItems(): LiveData<List<QuizItem>> {
        getString(QUIZ).let {
            if (it.isNotEmpty()){
                // postValue delivers the value later, so reading the returned LiveData at once may
                // still give the previous list. A null parse result becomes an empty list.
                data.postValue(Gson().fromJson(it, object: TypeToken<List<QuizItem>>(){}.type) ?: emptyList())
            } else
                data.postValue(emptyList())
        }
        return data
    }

    fun getJarsItems(): LiveData<List<QuizItem>> {
        getString(JARS).let {
            if (it.isNotEmpty())
                jars.postValue(Gson().fromJson(it, object: TypeToken<List<QuizItem>>(){}.type) ?: emptyList())
            else
                jars.postValue(emptyList())
        }
        return jars
    }

    fun updateQuiz(array: List<QuizItem>) {
        val temp = arrayListOf<QuizItem>()
        temp.addAll(array)
        wheelQuizzes.clear()
        // For incoming types [5, 6, 1], wheelQuizzes gets the type 6 item, jars the type 5 item
        // and data the type 1 item.
        wheelQuizzes.addAll(temp.filter { it.test.testTypeID == 6L })
        temp.filter { it.test.testTypeID == 5L }.let {
            saveString(JARS, Gson().toJson(it))
            jars.postValue(it)
        }
        temp.removeAll { it.test.testTypeID == 6L }
        temp.removeAll { it.test.testTypeID == 5L }
        saveString(QUIZ, Gson().toJson(temp))
        data.postValue(temp)
        // Looks up the same id in the full incoming array, so the new selection may be of any
        // type; if the id is missing, the old object stays.
        selectedQuiz?.let { selected ->
            array.find { it.id == selected.id }?.let {
                selectedQuiz = it
            }
        }
    }

    private fun getString(key: String): String {
        // A missing key and a cleared value both read as empty, which the getters treat as no
        // cached list.
        return shared.getString(key, "") ?: ""
    }

    private fun saveString(key: String, value: String) {
        val editor = shared.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun isWheelAvailable(): Boolean {
        return wheelQuizzes.size > 0
    }

    fun wheelAvailableQuizzesList(): List<QuizItem>? {
        // Returns null rather than an empty list, and a null wheelAvailable counts as false.
        val list = wheelQuizzes.filter { (it.wheelAvailable ?: false) && it.currentQuestion == null }
        return if (list.isEmpty()) null else list
    }

    fun wheelAvailableQuiz(): QuizItem? {
        // текущий тест доступен
        wheelQuizzes.find { it.wheelAvailable == false && it.currentQuestion != null && it.quizResults.none { q -> q.questionId == it.currentQuestion?.id } }?.let {
            return it
        }

        // ждем доступный
        wheelQuizzes.find { it.wheelAvailable ?: false }?.let {
            return it
        }

        return null
    }

    fun refreshQuiz() {
        ApiV1.getAuthInstance().getQuiz().enqueue(object : MCallback<QuizResponse>() {
            override fun onSuccess(body: QuizResponse) {
                updateQuiz(body.data)
            }

            override fun onFailure(call: Call<QuizResponse>, t: Throwable) {
                super.onFailure(call, t)
            }
        })
    }

    fun clear() {
        wheelQuizzes.clear()
        // Clearing leaves the LiveData values and selectedQuiz unchanged, but later getter calls
        // post empty lists.
        saveString(QUIZ, "")
        saveString(JARS, "")
    }
}
