/*
 * Keeps the calendar screen's selected date and month, loads visits for each month into a map
 * keyed by YearMonth, and derives from it the days that have visits and the visits of the selected
 * day. Month and week navigation change the selected month, ask loadYM for data and move the
 * selected date. A push channel reloads the selected month on each event. loadAndCall fetches one
 * visit and posts it with a flag to loadCall. Network work runs on the IO dispatcher and reports
 * through loadProgress, callProgress and error.
 */
package mobi.renvelin.android.ui.screens.calendar

import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.services.VisitPushUpdater
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent

class CalendarViewModel :
    BaseViewModel() {

    /**
     * Carries the fetched visit together with the transactionIncomingCall flag given to
     * loadAndCall.
     */
    val loadCall = SingleLiveEvent<Pair<ItemVisit, Boolean>>()
    val callProgress = MutableStateFlow<Boolean>(false)

    private val _selectedDate = MutableStateFlow<LocalDate>(LocalDate.now())
    val selectedDate: StateFlow<LocalDate> = _selectedDate

    private val _selectedMonth = MutableStateFlow<YearMonth>(YearMonth.now())
    val selectedMonth: StateFlow<YearMonth> = _selectedMonth

    init {
         viewModelScope.launch(Dispatchers.IO) {
            try {
                // Each push event forces a reload of the month selected at that moment, replacing
                // its cached list.
                VisitPushUpdater.channel.collect {
                    loadYM(_selectedMonth.value)
                }
            } catch (e: Exception) {
                // Failures of the push channel are ignored.
            }
        }
    }

    /**
     * Each entry holds visits for the month's whole six-week grid, so neighbouring months share
     * days.
     */
    private val _data = MutableStateFlow<Map<YearMonth, List<ItemVisit>>>(emptyMap())

    val daysWithVisits: Flow<List<LocalDate>> = combine(_data, _selectedMonth) { data, selectedMonth ->
        if (!data.containsKey(selectedMonth)) {
            emptyList()
        } else {
            // timeFrom is in seconds, hence the factor 1000. Days from the grid outside the month
            // can appear. distinct folds several visits on one day into one date.
            data[selectedMonth]!!.map {
                Instant.ofEpochMilli(it.timeFrom*1000).atZone(ZoneId.systemDefault()).toLocalDate()
            }.distinct()
        }

    }
    val visitsToday = combine(_data, selectedDate, selectedMonth) { data, selectedDate, selectedMonth ->
        if (!data.containsKey(selectedMonth)) {
            // null means the month is not loaded yet, unlike an empty list for a loaded day
            // without visits.
            null
        } else {
            // The range runs from the start of the selected day up to, but not including, the
            // start of the next day in the system zone, so a visit exactly at midnight counts for
            // the new day.
            val from = selectedDate.atStartOfDay(ZoneOffset.systemDefault()).toInstant().epochSecond
            val to = selectedDate.plusDays(1).atStartOfDay(ZoneOffset.systemDefault()).toInstant().epochSecond
            data[selectedMonth]!!.filter {
                it.timeFrom in from..<to
            }
        }
    }


    fun selectDate(day: LocalDate){
        _selectedDate.value = day
    }

    fun addMonths(monthsToAdd: Int) {
        val newDate = _selectedMonth.value.plusMonths(monthsToAdd.toLong())
        _selectedMonth.value = newDate
        // Forced reload, since force defaults to true.
        loadYM(newDate)
        selectDate(newDate.atDay(1))
    }

    fun addWeeks(weeksToAdd: Int) {
        // dayOfWeek runs from 1 for Monday to 7 for Sunday, so a Thursday (4) steps back 3 days to
        // its Monday before shifting by whole weeks.
        val monday = _selectedDate.value.minusDays(_selectedDate.value.dayOfWeek.value.toLong() - 1).plusWeeks(weeksToAdd.toLong())
        // The month follows the Monday. A week starting late in the previous month therefore
        // switches the calendar back to that month.
        val newMonth = YearMonth.from(monday)
        loadYM(newMonth, false)
        _selectedMonth.value = newMonth
        selectDate(monday)
    }

    fun loadYM(ym: YearMonth, force: Boolean = true){
        // Skips the request only when the month is cached and the caller did not force a reload.
        if (_data.value[ym] != null && !force) return
        loadProgress.postValue(true)

        // Six weeks starting from the Monday of the week containing the 1st of the month
        val monthStart = ym.atDay(1).minusDays(ym.atDay(1).dayOfWeek.value.toLong()-1)
        // 42 days is six weeks, so monthEnd is the Monday just after the grid.
        val monthEnd = monthStart.plusDays(42)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = mutableListOf<ItemVisit>()
                var page: Int? = 1
                val perPage = 1000

                do {
                    val resp = withContext(Dispatchers.IO) {
                        ApiV1.getAuthInstance().getVisitsByTime(
                            "visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages,partners,visit,event,partner,visitType,patient.user.accumulatedPointsStatusModel.translations,patient.patientDiseases.disease.translations,visit.visitFiles,visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages",
                            monthStart.atStartOfDay(ZoneOffset.systemDefault()).toInstant().epochSecond,
                            monthEnd.atStartOfDay(ZoneOffset.systemDefault()).toInstant().epochSecond,
                            page,
                            perPage
                        ).execute()

                    }

                    // Next page is taken from the pagination headers; null stops the loop
                    val headers = resp.headers()
                    // Without headers, pageCount 0 and currentPage 1 give 2 > 0, which ends the
                    // loop after one page. With 3 pages and current page 3 the loop also stops.
                    val pageCount = headers["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0
                    val currentPage = headers["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1

                    page = if (currentPage + 1 > pageCount) null else currentPage + 1

                    // A missing body throws, and the catch below posts that error instead of
                    // storing partial data.
                    val content = resp.body()!!

                    res.addAll(content.data)

                } while (page != null)

                // All pages are stored at once and only under this month's key, so observers never
                // see a half-loaded month.
                _data.update {
                    it.toMutableMap().apply {
                        this[ym] = res
                    }
                }

            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }

    fun loadAndCall(visitId: Int, transactionIncomingCall: Boolean) {
        // Set on the caller's thread before the launch and cleared in finally whatever the
        // outcome.
        callProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat {
                    ApiV1.getAuthInstance().getVisitById(
                        "visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages,partners,visit,event,partner,visitType,patient.user.accumulatedPointsStatusModel.translations,patient.patientDiseases.disease.translations,visit.visitFiles,visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages",
                        visitId
                    )
                }
                val visit = response.data.firstOrNull()
                // If the response has no visit, nothing is posted, but the progress flag is still
                // cleared.
                visit?.let { loadCall.postValue(Pair(it, transactionIncomingCall)) }
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                callProgress.emit(false)
            }
        }
    }
}
