/*
 * Loads a user's game test content, records the result of an answered question and reports start
 * and finish events to the backend. Each network call runs on Dispatchers.IO inside
 * viewModelScope, and suspendCoroutine turns its callback into a suspend call, so the steps in one
 * coroutine run in order. Progress flags are set synchronously before launching and posted back
 * when the coroutine ends. save reads selectedTestContent and selectedTestQuestion, so callers
 * must set both first.
 */
package mobi.renvelin.android.ui.screens.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.entities.game.GameTestQuestion
import mobi.renvelin.android.model.entities.game.GameUserTestContent
import mobi.renvelin.android.model.request.GameTestResultRequest
import mobi.renvelin.android.model.response.GameUserTestContentResponse
import mobi.renvelin.android.model.response.TestResultResponse
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.SPManager

class GameViewModel: BaseViewModel() {
    /**
     * Holds the loaded test contents; an empty list is posted when the response is null.
     */
    val list = MutableLiveData<List<GameUserTestContent>>()
    val savedData = SingleLiveEvent<TestResultResponse>()
    var dataLoadedOnSplash = false
    var paused = false
    var selectedTestContent: GameUserTestContent? = null
    var selectedTestQuestion: GameTestQuestion? = null
    /**
     * Overwritten with the user's point total, fetched after each save.
     */
    var pointsTotal = 0

    fun load() {
        // Set with value on the calling thread, so observers see loading before the background
        // work starts.
        loadProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Cleared on every load, so an earlier value no longer applies once this fetch starts.
            dataLoadedOnSplash = false
            val response: GameUserTestContentResponse? = suspendCoroutine { cont -> simpleLoad(ApiV1.getAuthInstance().getUserTestContent("test.translations,test.testQuestions.translations,test.testQuestions.testQuestionAnswers.translations,testResults.translations", 1)) { cont.resume(it) } }

            list.postValue(response?.data ?: emptyList())
            loadProgress.postValue(false)
            loaded.postValue(null)
        }
    }

    fun save() {
        saveProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Sends the id of the first answer whose isTrue equals 1, and 0 points when points
                // is null. A missing selection or a question with no such answer throws, and the
                // catch below posts that to error.
                val response: TestResultResponse? = suspendCoroutine { cont -> simpleSave(ApiV1.getAuthInstance().saveGameTestResult(
                    GameTestResultRequest(selectedTestContent!!.id, selectedTestQuestion!!.id, selectedTestQuestion!!.points?: 0, selectedTestQuestion!!.testQuestionAnswers!!.first { it.isTrue==1 }.id, selectedTestContent!!.productId))
                    ) { cont.resume(it) } }

                // This fetch starts only after the save callback has resumed the coroutine.
                val user: User = suspendCoroutine { cont -> simpleLoad(ApiV1.getAuthInstance().getUser("specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.profileDiseases.disease.translations,profile.profileProcedures.procedure.translations," +
                        "profile.educationalInstitutions.translations,profile.educationalInstitutions.educationalInstitutionImages,profile.educationalInstitutions.educationalInstitutionType.translations,chatToken,profile.profileReviewCount,profile.recommended,profile.notRecommended,profile.rating,profile.ageGroup.translations,profile.consultationLevel.translations,profile.profileSchedules.weekDay,isOrderAvailable,availableQuantityPerOrder,add_barcode,")
                    ) { cont.resume(it.user) } }
                pointsTotal = user.points.toInt()

                // A null save response posts nothing to savedData, though pointsTotal is still
                // updated.
                response?.let { savedData.postValue(it) }
            } catch (e: Exception) {
                error.postValue(e)
            }

            // Reached on both the success and the caught-failure paths, so the save progress flag
            // is cleared either way.
            saveProgress.postValue(false)
        }
    }

    fun sendEvent(testContentId: Int, testQuestionId: Int, status: String, correctAnswers: Int?=null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = mutableMapOf<String, Any?>("user_test_content_id" to testContentId, "test_question_id" to testQuestionId, "user_id" to SPManager.getUserId(), "status" to status)
                // Timestamps are whole seconds: a Date().time of 5,999 ms gives 5.
                if (status== STAT_STATUS_START)
                    params["started_at"] = Date().time/1000
                else {
                    params["ended_at"] = Date().time/1000
                    params["correct_answers"] = correctAnswers
                }
                suspendCoroutine<Any?> { cont -> simpleSave(ApiV1.getAuthInstance().createGameTry(params)) { cont.resume(it) } }
            } catch (e: Exception) {
                // failures of event reporting are ignored
            }
        }
    }

    companion object {
        /**
         * Status values for sendEvent; only STAT_STATUS_START is compared against.
         */
        const val STAT_STATUS_START = "start"
        const val STAT_STATUS_SUCCESS = "success"
        const val STAT_STATUS_FAILED = "failed"
    }
}
