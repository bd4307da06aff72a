/*
 * Collects the form input for scheduling a visit or a discussion and sends it to the API. The
 * screen binds to the MutableStateFlow fields. validateAndCreate only checks the required choices
 * and does not send anything. save turns the same date, time and duration into either a
 * CreateVisitRequest or a CreateDiscussionRequest and submits it on the IO dispatcher. The
 * selected presentation comes from the shared DiscussionManager, and saveProgress, error and
 * created report the outcome.
 */
package mobi.renvelin.android.ui.screens.calendar.visit

import androidx.lifecycle.viewModelScope
import beta.framework.android.FrameworkLoader
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.request.CreateDiscussionRequest
import mobi.renvelin.android.model.request.CreateVisitRequest
import mobi.renvelin.android.model.request.DiscussionFile
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.DiscussionManager
import mobi.renvelin.android.utils.SPManager

class CreateVisitViewModel : BaseViewModel() {

    companion object {
        /**
         * Returns true only for visit types 2 and 3.
         */
        fun isVCVisitType(visitType: Int) = listOf(2, 3).contains(visitType)
    }

    var isDiscussion: Boolean = false
    val doctor = MutableStateFlow<User?>(null)
    val invitedDoctor = MutableStateFlow<User?>(null)
    /**
     * The initial type is 1 when the stored specialization has isMedpred set, and 2 otherwise.
     */
    val visitType = MutableStateFlow(
        if (SPManager.getSpecialization().isMedpred) 1 else 2
    )
    // Half an hour from now, shifted onto the visit-interval grid
    private val defaultStart = LocalDateTime.now().plusMinutes(30).run {
        // The interval is divided by 60 and used as minutes; for example, 900 gives a step of 15.
        val special = FrameworkLoader.getVisitInterval()/60
        val modulo    = minute%special
        // With a step of 15, minute 37 gives modulo 7, which is not below 60/15 = 4, so it moves
        // up 8 to :45; minute 32 gives modulo 2 and moves back 2 to :30.
        val diff      =  if(modulo < 60/special) -modulo else special - modulo
        plusMinutes(diff.toLong())
    }
    val date = MutableStateFlow<LocalDate>(defaultStart.toLocalDate())
    val time = MutableStateFlow<LocalTime>(defaultStart.toLocalTime())
    /**
     * The length in minutes that save adds to the start time to get the end time.
     */
    val duration = MutableStateFlow<Long>(FrameworkLoader.getVisitInterval()/60L)
    val notes = MutableStateFlow("")
    val created = SingleLiveEvent<Boolean>()
    val discussionType = MutableStateFlow<String?>(null)

    /**
     * Returns false when discussion mode has no selected presentation or when no doctor is chosen.
     */
    fun validateAndCreate() : Boolean {
        if(isDiscussion && DiscussionManager.selectedPresentation == null) return false
        if(doctor.value == null) return false
        if(date.value == null) return false

        return true
    }

    fun save() {
        // This is set directly on the calling thread; the later updates use postValue because they
        // run on Dispatchers.IO.
        saveProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Visit type 4 is a discussion, every other type is a regular visit
            if(visitType.value != 4) {
                // Both ends are converted in the system time zone and cut to whole minutes before
                // becoming epoch seconds.
                val beginTime = date.value!!.atTime(time.value!!)
                val endTime = beginTime.plusMinutes(duration.value!!)

                val request = CreateVisitRequest(
                    "",
                    notes.value,
                    beginTime.atZone(ZoneOffset.systemDefault())
                        .truncatedTo(ChronoUnit.MINUTES).toEpochSecond(),
                    endTime.atZone(ZoneOffset.systemDefault())
                        .truncatedTo(ChronoUnit.MINUTES).toEpochSecond(),
                    doctor.value!!.id,
                    SPManager.getUserId(),
                    visitType.value
                )

                try {
                    loadCompat {
                        // Type 1 calls createVisit; every other type except 4 calls
                        // createVisitZoom.
                        if(visitType.value == 1)
                            ApiV1.getAuthInstance().createVisit(request)
                        else
                            ApiV1.getAuthInstance().createVisitZoom(request)
                    }
                    // Runs only if loadCompat returns without throwing. Any exception goes to
                    // error instead, and finally clears the progress flag in both cases.
                    created.postValue(true)
                } catch (e: Exception) {
                    error.postValue(e)
                } finally {
                    saveProgress.postValue(false)
                }
            } else {
                val files = ArrayList<DiscussionFile>()
                // Adds one DiscussionFile per image of the selected presentation, each tagged with
                // the discussion type. With no presentation, the list stays empty.
                DiscussionManager.selectedPresentation?.images?.forEach {
                    files.add(DiscussionFile(
                        it.filePath,
                        discussionType.value ?: ""
                    ))
                }

                val beginTime = date.value!!.atTime(time.value!!)
                val endTime = beginTime.plusMinutes(duration.value!!)

                // A missing invited doctor, doctor or presentation is sent as id 0.
                val request = CreateDiscussionRequest(
                    "Дискусія - ${discussionType.value ?: ""}",
                    notes.value,
                    beginTime.atZone(ZoneOffset.systemDefault())
                        .truncatedTo(ChronoUnit.MINUTES).toEpochSecond(),
                    endTime.atZone(ZoneOffset.systemDefault())
                        .truncatedTo(ChronoUnit.MINUTES).toEpochSecond(),
                    invitedDoctor.value?.id ?: 0,
                    SPManager.getUserId(),
                    visitType.value,
                    doctor.value?.id ?: 0,
                    DiscussionManager.selectedPresentation?.id ?: 0,
                    files
                )

                try {
                    loadCompat {
                        ApiV1.getAuthInstance().createDiscussionZoom(request)
                    }
                    // created is posted from the callback given to DiscussionManager.loadDiscuss,
                    // not straight after the create call.
                    DiscussionManager.loadDiscuss { created.postValue(true) }
                } catch (e: Exception) {
                    error.postValue(e)
                } finally {
                    saveProgress.postValue(false)
                }
            }
        }
    }
}
