/*
 * Exposes task materials, notifications and paged clinical cases to the task screens, all read
 * from the local material repository. On creation it asks the remote repository to refresh
 * notifications, quizzes and the wheel. It then builds two views of the local task list:
 * groupedTasks groups still-open materials by product, and sortedTasks lists them flat, each
 * paired with its product. Both views apply the same time-window and completion filters.
 * Notifications are combined with a list of excluded ids, and materials can be filtered by a
 * search string.
 */
package mobi.renvelin.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import mobi.renvelin.android.db.joins.ProductWithMaterials
import mobi.renvelin.android.db.mappers.MaterialMapper
import mobi.renvelin.android.model.entities.materials.Material
import mobi.renvelin.android.model.entities.materials.Presentation
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.model.entities.materials.Video
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.model.entities.notification.Notification
import mobi.renvelin.android.repository.MaterialLocalRepository
import mobi.renvelin.android.repository.MaterialRepository
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.today.MaterialClinicalCasesPagingSource
import mobi.renvelin.android.ui.screens.today.TasksFragment

class MaterialViewModel : BaseViewModel() {

    private val repository = MaterialRepository.getInstance()
    internal val materialLocalRepository = MaterialLocalRepository.getInstance()
    /**
     * Sort mode held for observers, starting at Date; nothing in this class reads it.
     */
    val sort = MutableStateFlow<TasksFragment.Sort>(TasksFragment.Sort.Date)
    /**
     * Ids of notifications to hide from notificationsForListScreen; setting a new value re-runs
     * that filter.
     */
    val excludedNotifications = MutableLiveData<List<Int>>(emptyList())

    /**
     * Publishes a fresh list of the notifications whose id is not excluded, keeping their order;
     * for ids 1, 2, 3 with 2 excluded the result is 1, 3.
     */
    private fun updateNotificationsForListScreen(
        data: MediatorLiveData<List<Notification>>,
        it: List<Notification>,
        excludedNotifications: List<Int>
    ) {
        val listScreenNotifications = mutableListOf<Notification>()
        listScreenNotifications.addAll(it.filter { !excludedNotifications.contains(it.id) })
        data.value = listScreenNotifications
    }


    /**
     * Builds a new Pager over MaterialClinicalCasesPagingSource on each call, with pages of 10.
     * cachedIn keeps loaded pages for the life of the view model, so callers should keep the
     * returned flow rather than call this again.
     */
    fun getMaterialCases(ids: String): Flow<PagingData<NewsClinicalInterfase>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = true),
            pagingSourceFactory = { MaterialClinicalCasesPagingSource(ids) }
        ).flow.cachedIn(viewModelScope)
    }

    val search = MutableStateFlow("")

    /**
     * Emits whenever the search text or the task list changes, keeping products whose name
     * contains the text regardless of case; a null task list stays null.
     */
    val materialsFlow = combine(
        search,
        materials.asFlow()
    ) { search, materials ->
        materials?.filter { it.product.name.contains(search, true) }
    }

    /**
     * Keeps a copy of the latest value from each source, so a change in either one recomputes the
     * visible list with the other's last value.
     */
    val notificationsForListScreen = MediatorLiveData<List<Notification>>().apply {
        val notifications = mutableListOf<Notification>()
        val excludedNotifications = mutableListOf<Int>()

        addSource(this@MaterialViewModel.notifications) {
            notifications.clear()
            notifications.addAll(it)
            updateNotificationsForListScreen(this, notifications, excludedNotifications)
        }

        addSource(this@MaterialViewModel.excludedNotifications) {
            excludedNotifications.clear()
            excludedNotifications.addAll(it)
            updateNotificationsForListScreen(this, notifications, excludedNotifications)
        }
    }

    val groupedTasks: LiveData<List<Pair<Material, List<MaterialItemContract>>>>

    val sortedTasks: LiveData<List<Pair<MaterialItemContract, Material>>>

    init {
        repository.updateNotification()
        repository.updateQuiz()
        repository.updateWheel()

        // Time window is evaluated against the moment the view model was created
        val currentTime = System.currentTimeMillis() / 1000

        // Recomputed on each tasksLive emission. A material is kept only if currentTime lies
        // within timeFrom..timeTo, both ends included, so with timeFrom 100 and timeTo 200 a time
        // of 200 still shows. Survivors are sorted newest timeFrom first and then grouped by
        // productId; groupBy keeps that order inside each group.
        groupedTasks = materialLocalRepository.tasksLive.map { items ->
            // drop tests that share a content target with a presentation
            items.forEach { it.tests.removeAll { test -> it.presentations.any { presentation -> presentation.content_target_id == test.content_target_id } } }
            // Product lookup by id; if two items share an id, the last one wins.
            val mapOfMaterials = items.map { Pair(it.product.id, it.product) }.toMap()
            val materialsByProductId = MaterialMapper.convertMaterialsList(items)
                .asSequence()
                .filter { it.timeFrom <= currentTime && currentTime <= it.timeTo }
                .filter {
                    // A Test stays only while it has no results. A Video or Presentation with no
                    // result time stays. Once it has a result time, it stays only if it has tests
                    // with no results, so a watched video without tests drops out. Other kinds
                    // always stay.
                    when (it) {
                        is Test -> {
                            it.test?.results.isNullOrEmpty()
                        }
                        is Video -> {
                            if (!it.resultTime.isNullOrEmpty()) {
                                if (it.hasTests()) it.test?.test?.results.isNullOrEmpty()
                                else false
                            } else true
                        }
                        is Presentation -> {
                            // Loads the presentation's tests before hasTests is checked below;
                            // that check decides whether a finished presentation remains.
                            materialLocalRepository.loadPresentationTests(it)
                            if (it.result_time != null) {
                                if (it.hasTests()) it.test?.test?.results.isNullOrEmpty()
                                else false
                            } else true
                        }
                        else -> true
                    }
                }
                .sortedByDescending { it.timeFrom }
                .groupBy { it.productId }
            materialsByProductId.map {
                // Pairs each product with its filtered materials, looked up through the product id
                // used as the group key.
                Pair(
                    mapOfMaterials[it.key]!!,
                    it.value
                )
            }.toList()
        }

        // Same filtering as groupedTasks, but produces one flat list, newest first, with each
        // material paired with its product.
        sortedTasks = materialLocalRepository.tasksLive.map { items ->
            // drop tests that share a content target with a presentation
            items.forEach { it.tests.removeAll { test -> it.presentations.any { presentation -> presentation.content_target_id == test.content_target_id } } }
            val mapOfMaterials = items.map { Pair(it.product.id, it.product) }.toMap()
            MaterialMapper.convertMaterialsList(items)
                .asSequence()
                .filter { it.timeFrom <= currentTime && currentTime <= it.timeTo }
                .filter {
                    when (it) {
                        is Test -> {
                            it.test?.results.isNullOrEmpty()
                        }
                        is Video -> {
                            if (!it.resultTime.isNullOrEmpty()) {
                                if (it.hasTests()) it.test?.test?.results.isNullOrEmpty()
                                else false
                            } else true
                        }
                        is Presentation -> {
                            materialLocalRepository.loadPresentationTests(it)
                            if (it.result_time != null) {
                                if (it.hasTests()) it.test?.test?.results.isNullOrEmpty()
                                else false
                            } else true
                        }
                        else -> true
                    }
                }
                .sortedByDescending { it.timeFrom }
                .map { i -> Pair(i, mapOfMaterials[i.productId]!!) }
                .toList()
        }
    }

    /**
     * Reads through to the repository on each access; the mediator above subscribes to it once, at
     * construction.
     */
    val notifications: LiveData<List<Notification>>
        get() = materialLocalRepository.todayNotificationsLiveData

    /**
     * Reads through to the same tasksLive that groupedTasks and sortedTasks are mapped from.
     */
    val materials: LiveData<List<ProductWithMaterials>>
        get() = materialLocalRepository.tasksLive

}
