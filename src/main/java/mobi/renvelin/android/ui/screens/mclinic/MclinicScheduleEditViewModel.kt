/*
 * Loads, edits and saves a profile's weekly schedule, keyed by week day number 1 to 7. `init` or
 * `loadSchedule` fills `days` and the shared-time fields, and `saveSchedule` then reads them back.
 * For each day it sends one API request at a time and finally reloads from the server.
 * `saveProgress`, `saved` and `error` from `BaseViewModel` report the save's state to the screen.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.request.CreateProfileScheduleRequest
import mobi.renvelin.android.model.request.UpdateProfileScheduleRequest
import mobi.renvelin.android.model.response.ProfileScheduleResponse
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.profile.ProfileViewModelOld

class MclinicScheduleEditViewModel : BaseViewModel() {
    /**
     * Each item carries a selected flag and, once stored on the server, its `savedId`.
     */
    val days = MutableLiveData<Map<Int, MclinicRegisterViewModel.ScheduleItem>>(emptyMap())
    /**
     * When not true, the shared `selectedStartTime` and `selectedEndTime` replace each day's own
     * start and end on save.
     */
    val scheduleCustom = MutableLiveData<Boolean>()
    val selectedStartTime = MutableLiveData<String>()
    val selectedEndTime = MutableLiveData<String>()

    fun init(list: List<MclinicRegisterViewModel.ScheduleItem>) {
        ProfileViewModelOld.processSchedule2(list, days, scheduleCustom, selectedStartTime, selectedEndTime)
    }

    fun saveSchedule(profileId: Int) {
        if (saveProgress.value == true) return
        saveProgress.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {

            try {
                // A null `days` value throws here and ends up in `error`; the initial value is an
                // empty map, so nothing is sent before `init` or `loadSchedule` runs.
                for (item in days.value!!.values) {

                    // Selected with an id is updated, selected without an id is created,
                    // unselected with an id is deleted, and unselected without an id is skipped.
                    if (item.selected)
                        if (item.savedId != null) {
                            // `suspendCoroutine` waits for `simpleSave`'s callback, so requests
                            // run one after another. A time "09:00" is sent as "09:00:00".
                            suspendCoroutine<Void?> { continuation ->
                                simpleSave(
                                    ApiV1.getAuthInstance().updateProfileSchedule(
                                        item.savedId,
                                        UpdateProfileScheduleRequest(
                                            item.day,
                                            "${if (scheduleCustom.value != true) selectedStartTime.value else item.start}:00",
                                            "${if (scheduleCustom.value != true) selectedEndTime.value else item.end}:00",
                                        )
                                    )
                                ) { continuation.resume(null) }
                            }
                        } else {
                            suspendCoroutine<Void?> { continuation ->
                                simpleSave(
                                    ApiV1.getAuthInstance().createProfileSchedule(
                                        CreateProfileScheduleRequest(
                                            profileId,
                                            item.day,
                                            "${if (scheduleCustom.value != true) selectedStartTime.value else item.start}:00",
                                            "${if (scheduleCustom.value != true) selectedEndTime.value else item.end}:00",
                                        )
                                    )
                                ) { continuation.resume(null) }
                            }
                        }
                    else
                        if (item.savedId != null)
                            suspendCoroutine<Void?> { continuation ->
                                simpleSave(
                                    ApiV1.getAuthInstance().deleteProfileSchedule(item.savedId)
                                ) { continuation.resume(null) }
                            }
                }
                // The reload gives newly created days their `savedId`, so a later save updates
                // them instead of creating them again.
                loadSchedule(profileId)

                // `saved` fires only after the reload has finished.
                saved.postValue(null)

            } catch (e: Exception) {
                Log.e("BaseViewModel", "Error", e)
                error.postValue(e)
            } finally {
                // Clears the flag on both success and failure, so the guard at the top of
                // `saveSchedule` admits a new save.
                saveProgress.postValue(false)
            }
        }
    }

    suspend fun loadSchedule(profileId: Int) {
        // Suspends until `simpleLoad` hands back the response.
        val response = suspendCoroutine<ProfileScheduleResponse> { continuation ->
            simpleLoad(
                ApiV1.getAuthInstance()
                    .getProfileSchedule("weekDay","week_day_id", profileId)
            ) { continuation.resume(it) }
        }

        // Saved days first, then every missing week day (1..7) as an unselected default entry
        days.postValue(
            response.data.associate {
                // A missing week day id throws `IllegalStateException`. `substring(0..4)` keeps
                // "HH:mm", for example "09:00:00" becomes "09:00".
                checkNotNull(it.weekDayId).let{ day ->
                    day to MclinicRegisterViewModel.ScheduleItem(
                        day,
                        it.scheduleStart.substring(0..4),
                        it.scheduleEnd.substring(0..4),
                        selected = true,
                        savedId = it.id
                    )
                }
            }
                .toMutableMap().apply {
                    (1..<8).forEach { day ->
                        if (this[day] == null)
                            // Days with no saved entry default to unselected, 09:00 to 18:00.
                            put(day, MclinicRegisterViewModel.ScheduleItem(day, "09:00", "18:00", false))
                    }
                }
        )
        // With no saved days, shared mode is used and the shared times are left as they were.
        if (response.data.size == 0) {
            scheduleCustom.postValue(false)
        } else {
            val range1 = response.data.map { it.scheduleStart }.distinct()
            val range2 = response.data.map { it.scheduleEnd }.distinct()
            // One distinct start and one distinct end select shared mode. For example, starts
            // ["09:00:00"] with ends ["18:00:00","17:00:00"] gives custom mode.
            if (range1.size <= 1 && range2.size <= 1) {
                scheduleCustom.postValue(false)
                // `range1[0]` exists because `data` is non-empty in this branch.
                selectedStartTime.postValue(range1[0].substring(0..4))
                selectedEndTime.postValue(range2[0].substring(0..4))
            } else {
                scheduleCustom.postValue(true)
            }
        }
    }
}
