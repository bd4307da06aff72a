/*
 * Backs the today screen by joining cached material data from the local repository with fresh
 * network requests for the user, trade points, events and agreement texts, plus paged news and
 * clinical case feeds. getTasks turns the repository's task LiveData into a filtered, sorted list
 * on each emission. load refreshes notifications, quiz, wheel and discussion data on every call,
 * but its remaining requests run only while outdated is true. Network work runs in viewModelScope
 * on the IO dispatcher. Some failures are posted to todayError, while others are only printed.
 */
package mobi.renvelin.android.ui.screens.today

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.ApiV2
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.db.mappers.MaterialMapper
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.entities.UserEventContent
import mobi.renvelin.android.model.entities.materials.Presentation
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.model.entities.materials.Video
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.model.entities.news.MedicalCaseItem
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem
import mobi.renvelin.android.model.response.GameUserTestContentResponse
import mobi.renvelin.android.repository.MaterialLocalRepository
import mobi.renvelin.android.repository.MaterialRepository
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.SPManager

class TodayViewModel : BaseViewModel() {
    private val repository = MaterialRepository.getInstance()
    internal val materialLocalRepository = MaterialLocalRepository.getInstance()
    /**
     * Receives failures from the user request in reloadUser and the events request in load;
     * failures of the trade point and agreement requests are only printed.
     */
    val todayError = SingleLiveEvent<Exception>()
    val user = MutableLiveData<User>()

    // Materials active right now that are not completed yet, newest first
    fun getTasks(): LiveData<List<MaterialItemContract>> {
        // Taken once in seconds when getTasks is called, so every later emission of the mapped
        // LiveData compares against this same instant.
        val time = System.currentTimeMillis() / 1000
        // Runs on each emission of tasksLive, and removeAll below changes the tests lists of the
        // emitted objects in place.
        return materialLocalRepository.tasksLive.map { list ->
            // Tests that belong to a presentation are not listed on their own
            list.forEach { mc ->
                mc.presentations.forEach { p ->
                    mc.tests.removeAll { pt ->
                        pt.content_target_id == p.content_target_id
                    }
                }
            }
            // The window check is inclusive at both ends: with timeFrom 100 and timeTo 200, an
            // item is kept at time 100 and at time 200 but dropped at 201.
            MaterialMapper.convertMaterialsList(list)
                .filter { m -> m.timeFrom <= time && m.timeTo >= time }
                .filter {
                    // An item is kept while it is unfinished: a Test with no results, or a Video
                    // or Presentation with no result time or with an attached test that has no
                    // results.
                    when (it) {
                        is Test -> it.test?.results.isNullOrEmpty()
                        is Video -> {
                            when {
                                it.resultTime.isNullOrEmpty() -> true
                                it.hasTests() -> it.test?.test?.results.isNullOrEmpty()
                                else -> false
                            }
                        }
                        is Presentation -> {
                            // Runs before the checks below, which read the presentation's tests
                            // through hasTests and test.
                            materialLocalRepository.loadPresentationTests(it)
                            when {
                                it.result_time == null -> true
                                it.hasTests() -> it.test?.test?.results.isNullOrEmpty()
                                else -> false
                            }
                        }
                        else -> true
                    }
                }
                .sortedByDescending { m -> m.timeFrom }
        }
    }

    /**
     * This getter and the ones below read the repository property on each access instead of
     * keeping a copy.
     */
    val notifications
        get() = materialLocalRepository.todayNotificationsLiveData

    /**
     * Starts as null until load emits either the fetched list or an empty list on failure.
     */
    val events = MutableStateFlow<List<UserEventContent>?>(null)

    val quiz
        get() = materialLocalRepository.quizLiveData

    val wheel
        get() = materialLocalRepository.wheelLiveData

    val jars
        get() = materialLocalRepository.jarsLiveData

    val widgets: LiveData<List<InfoWidgetItem>>
        get() = repository.widgetsLive

    val discussionStatistic
        get() = materialLocalRepository.discussionStatistic


    private val gameTests = MutableLiveData<GameUserTestContentResponse>()
    /**
     * Each call sends a new request, and each response is posted to the same gameTests LiveData,
     * so observers of an earlier return value also receive it.
     */
    fun getGameTests(): LiveData<GameUserTestContentResponse> {
        ApiV1.getAuthInstance()
            .getUserTestContent("test.translations,test.testQuestions.translations,test.testQuestions.testQuestionAnswers.translations,testResults.translations",
                1)
            .enqueue(object : MCallback<GameUserTestContentResponse>() {
                override fun onSuccess(body: GameUserTestContentResponse) {
                    gameTests.postValue(body)
                }
            })
        return gameTests
    }

    /**
     * Loads 50 news items per page, including the first load, with placeholders for items not yet
     * loaded.
     */
    val newsPager = Pager(
        PagingConfig(
            pageSize = 50,
            enablePlaceholders = true,
            initialLoadSize = 50),
        pagingSourceFactory = {
            HomeNewsPagingSource()
        }
    )

    val casesPager = Pager(
        PagingConfig(
            pageSize = 10,
            enablePlaceholders = true),
        pagingSourceFactory = {
            HomeClinicalCasesPagingSource()
        }
    )

    /**
     * Caching in viewModelScope lets a new collector, such as one after a configuration change,
     * reuse the loaded pages instead of starting again.
     */
    val newsFlow = newsPager.flow.cachedIn(viewModelScope)
    val casesFlow = casesPager.flow.cachedIn(viewModelScope)


    val cases: LiveData<List<MedicalCaseItem>> = MutableLiveData<List<MedicalCaseItem>>()

    /**
     * Gates the one-time part of load; it starts true and is cleared by the first load, and
     * nothing in this class sets it true again.
     */
    var outdated = true

    /**
     * Starts two independent coroutines that run in parallel, so the user and the trade point flag
     * can be stored in either order.
     */
    fun reloadUser() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val s = loadCompat {
                ApiV2.getAuthInstance().getUser(
                    "specialization,specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.educationalInstitutions,profile.consultationLevel.translations,isOrderAvailable,availableQuantityPerOrder,add_barcode,"
                )
                }
                val u = s.user
                // The user and specialization are saved in SPManager before the user is posted, so
                // observers reacting to the post find them stored.
                SPManager.putUser(u)
                SPManager.putSpecialization(u.specialization)
                user.postValue(u)
            } catch (ex: Exception) {
                todayError.postValue(ex)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val s = loadCompat {
                    ApiV1.getAuthInstance().getTradePoint()
                }
                // Only whether any trade point exists is stored, not the returned list itself.
                if (s.data.isEmpty()) {
                    SPManager.putTradePoint(false)
                } else {
                    SPManager.putTradePoint(true)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun load() {
            // These four refreshes run on every call, even when outdated is false.
            repository.updateNotification()
            repository.updateQuiz()
            repository.updateWheel()
            repository.updateDiscussDashboard()

        if (!outdated)
            return
        outdated = false

        // Shows the user cached in SPManager right away, before reloadUser fetches a fresh one.
        user.postValue(SPManager.getUser())


        // The empty callback means nothing is handled here; getTasks reads its list from
        // materialLocalRepository.tasksLive.
        repository.getTasks { }


        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Asks for a single page of up to 1000 events, with the sort parameter
                // "-time_from".
                val r= loadCompat {
                    ApiV1.getAuthInstance()
                        .getUserEventContentPaging(1000, 1, "-time_from")
                }
                events.emit(r.data)
            } catch (e: Exception) {
                // Emitting an empty list moves collectors out of the null state even when the
                // request fails.
                events.emit(listOf())
                todayError.postValue(e)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Both agreements are fetched one after the other in one coroutine, so if the
                // second request fails, neither text is stored.
                val s1 = loadCompat {
                    ApiV1.getAuthInstance().getAgreement("translations", 11)
                }
                val s2 = loadCompat {
                    ApiV1.getAuthInstance().getAgreement("translations", 12)
                }

                val t1 = s1.itemAgreement.agreementTranslation.description
                val t2 = s2.itemAgreement.agreementTranslation.description

                SPManager.putShopIntroText(t1)
                SPManager.putShopIntroZSUText(t2)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
