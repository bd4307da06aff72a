/*
 * Holds the state of a multi-step doctor profile registration screen and exchanges it with the
 * backend through ApiV1. load runs on the IO dispatcher and fetches, in order, the dictionaries,
 * the user with profile (creating the profile when there is none), the schedule, institution types
 * and specializations. It then computes the step flags from those returned values, because values
 * sent with postValue reach the LiveData only later. The screen edits the MutableLiveData fields
 * directly, and saveProfile, saveEducation and saveSchedule send them back. step3Saved and
 * step5Saved compare the edits with the snapshots taken on load, and MediatorLiveData fields
 * combine related sources for observers.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.AgeGroup
import mobi.renvelin.android.model.entities.CreateEducationalInstitutionRequest
import mobi.renvelin.android.model.entities.DoctorCategory
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.model.entities.EducationalInstitutionType
import mobi.renvelin.android.model.entities.ScienceDegree
import mobi.renvelin.android.model.entities.Specialization
import mobi.renvelin.android.model.entities.UpdateEducationalInstitutionRequest
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.model.request.CreateProfileRequest
import mobi.renvelin.android.model.request.CreateProfileScheduleRequest
import mobi.renvelin.android.model.request.UpdateAvatarRequest
import mobi.renvelin.android.model.request.UpdateBatchProfileSpecializationsRequest
import mobi.renvelin.android.model.request.UpdateProfileRequest
import mobi.renvelin.android.model.request.UpdateProfileScheduleRequest
import mobi.renvelin.android.model.request.UpdateProfileStatusRequest
import mobi.renvelin.android.model.response.ProfileResponse
import mobi.renvelin.android.model.response.UserResponse
import mobi.renvelin.android.ui.screens.calendar.ImageUploader2
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.ui.screens.profile.ProfileFieldHelper
import mobi.renvelin.android.utils.SPManager

/**
 * loadProgress, saveProgress, error, saved, simpleLoad, simpleSave and saveData are not declared
 * or imported here, so they come from BaseViewModel. Property initializers and init blocks run in
 * the order they are written.
 */
class MclinicRegisterViewModel : BaseViewModel() {

    /**
     * Acts as a cache: loadUserAndProfile fetches again only when this is null or force is set.
     */
    val user = MutableLiveData<User>()
    /**
     * Filled by setLoadedUser and by sendProfileForReview. saveProfile, saveEducation and
     * sendProfileForReview read its id with !!, so a profile must have arrived first.
     */
    val profile = MutableLiveData<ProfileResponse.Profile>()
    /**
     * Carries a string resource id chosen by saveProfile's checks.
     */
    val validationError = SingleLiveEvent<Int>()
    /**
     * loadUserAndProfile posts an empty list on any failure, so userListAndProfile can still mark
     * this source as loaded.
     */
    val userList = MutableLiveData<List<ChatUser>>()

    // Combines the profile and the patient list; the flag tells whether both sources have delivered
    val userListAndProfile = MediatorLiveData<Triple<ProfileResponse.Profile?, List<ChatUser>?, Boolean>>().apply {
        // Each source callback fires for one source only, so these locals keep the last value of
        // the other source.
        var loadedUserList: List<ChatUser>? = null
        var loadedProfile: ProfileResponse.Profile? = null
        var userListLoaded = false
        var profileLoaded = false

        // Example: if the patient list arrives first, the value is (null, list, false). When the
        // profile arrives it becomes (profile, list, true). A user without a profile posts null,
        // and that still counts as loaded.
        addSource(userList) {
            userListLoaded = true
            loadedUserList = it
            value = Triple(loadedProfile, loadedUserList, userListLoaded && profileLoaded)
        }

        addSource(profile) {
            profileLoaded = true
            loadedProfile = it
            value = Triple(loadedProfile, loadedUserList, userListLoaded && profileLoaded)
        }
    }


    /**
     * Compares each Triple with equals against the previous one and drops repeats, such as when a
     * forced reload posts equal data again.
     */
    val distinctProfileAndUserList: LiveData<Triple<ProfileResponse.Profile?, List<ChatUser>?, Boolean>> = userListAndProfile.distinctUntilChanged()

    val uploaded = SingleLiveEvent<Void?>()
    /**
     * Re-entry guard for saveProfile and saveEducation; the finally block of resetStep3 also sets
     * it to false.
     */
    val uploadProgress = MutableLiveData<Boolean>(false)

    /**
     * remote=true means path is already a server URL, as setLoadedUser sets for the avatar.
     * saveProfile uploads non-remote paths through ImageUploader2 first.
     */
    val photo = MutableLiveData<UploadImage?>()
    val specialization = MutableLiveData<Int>()
    /**
     * Starts as an empty list, so loadSpecializations treats empty as not loaded.
     */
    val specializations = MutableLiveData<List<Specialization>>(mutableListOf())
    val doctorCategories = MutableLiveData<List<DoctorCategory>>()
    val scienceDegrees = MutableLiveData<List<ScienceDegree>>()
    /**
     * Resolved by setProfile from the profile's id. It becomes null when the id is not in the
     * loaded list, and it is left unchanged when the dictionary is not loaded.
     */
    val doctorCategory = MutableLiveData<DoctorCategory?>()
    val scienceDegree = MutableLiveData<ScienceDegree?>()
    // The dictionaries as loadDictionaries loaded them: what it posts reaches doctorCategories and
    // scienceDegrees only later, on the main thread.
    private var loadedCategories: List<DoctorCategory>? = null
    private var loadedDegrees: List<ScienceDegree>? = null
    /**
     * Starts empty, so loadDictionaries checks for empty rather than null.
     */
    val ageGroups = MutableLiveData<List<AgeGroup>>(listOf())
    val ageGroup = MutableLiveData<AgeGroup?>()
    val startYear = ProfileFieldHelper<String>()
    val description = MutableLiveData<String>("")
    /**
     * Holds specialization ids, which are what saveProfile sends in its batch request.
     */
    val selectedSpecializations = MutableLiveData<List<Int>>()
    /**
     * Holds profile-specialization record ids (it.id), not specialization ids. saveProfile matches
     * records against this set.
     */
    private val _originalSelectedSpecializations = MutableLiveData<List<Int>>()

    /**
     * Snapshot of the institutions as loaded. step3Saved compares against it, and saveEducation
     * derives deletions from it.
     */
    private val _originalSelectedEducationInstitutions = MutableLiveData<List<EducationalInstitution>>(emptyList())

    val educationalInstitutionTypes = MutableLiveData<MutableList<EducationalInstitutionType>?>(
        mutableListOf()
    )
    /**
     * Edited institutions. An entry with a null id was added on the screen and has not been saved
     * yet.
     */
    val educationalInstitutions =
        MutableLiveData<List<EducationalInstitution>>(emptyList())
    /**
     * Map from each institution type to the institutions of that type, for grouped display.
     */
    val educationalList = MediatorLiveData<Map<EducationalInstitutionType, List<EducationalInstitution>>>()

    /**
     * This block must stay below educationalInstitutionTypes and educationalInstitutions, because
     * it reads them at construction time.
     */
    init {
        // Groups the profile's institutions by institution type
        educationalList.also { mediator ->
            val educationTypes = mutableListOf<EducationalInstitutionType>()
            val institutions = mutableListOf<EducationalInstitution>()

            fun updateEducationalList(educationTypes: List<EducationalInstitutionType>, educationalInstitutions: List<EducationalInstitution>) {
                // Example: types A (id 1) and B (id 2) with one institution of type 1 give {A:
                // [it], B: []}. Types with no institutions still appear, and institutions whose
                // type is not listed are dropped.
                mediator.value = educationTypes.associateWith { educationType ->
                    educationalInstitutions.filter { it.educationalInstitutionTypeId == educationType.id }
                }
            }

            mediator.addSource(educationalInstitutionTypes) {
                educationTypes.clear()
                educationTypes.addAll(it ?: listOf())
                updateEducationalList(educationTypes, institutions)
            }

            mediator.addSource(educationalInstitutions) {
                institutions.clear()
                // Null entries are skipped.
                it?.filterNotNull()?.let { it1 -> institutions.addAll(it1) }
                updateEducationalList(educationTypes, institutions)
            }
        }
    }

    /**
     * Deep-copied snapshot of days, taken by loadSchedule.
     */
    val _originalSchedule = MutableLiveData<MutableMap<Int, ScheduleItem>>(mutableMapOf())
    /**
     * Whether the loaded schedule used differing hours per day.
     */
    val _originalScheduleCustom = MutableLiveData<Boolean?>()

    /**
     * Edited schedule, keyed by week day; after loadSchedule it holds keys 1..7. The screen
     * mutates the items in place.
     */
    val days = MutableLiveData<MutableMap<Int, ScheduleItem>>(mutableMapOf())
    /**
     * When true, saveSchedule sends each day's own hours. Otherwise it sends the shared
     * selectedStartTime and selectedEndTime.
     */
    val scheduleCustom = MutableLiveData<Boolean?>()

    /**
     * Shared hours as "HH:mm" strings. loadSchedule overwrites them when all saved days use one
     * time.
     */
    val selectedStartTime = MutableLiveData("09:00")
    val selectedEndTime = MutableLiveData("18:00")


    /**
     * Inputs of profileFillingPercentage. After load, updateStep2, updateStep3 and updateStep5
     * post step2done, step3done and step5done.
     */
    val step1done = MutableLiveData(false)
    val step2done = MutableLiveData(false)
    val step3done = MutableLiveData(false)
    val step5done = MutableLiveData(false)

    /**
     * Ranges from 0 to 100 in steps of 25.
     */
    val profileFillingPercentage = MediatorLiveData<Int>()

    /**
     * Must come after the four step flags are declared, or addSource would receive uninitialized
     * properties.
     */
    init {
        fun updateProfileFillingPercentage(
            mediator: MediatorLiveData<Int>,
            step1done: Boolean,
            step2done: Boolean,
            step3done: Boolean,
            step5done: Boolean
        ) {
            // Each finished step adds a quarter
            mediator.value = (if (step1done) 25 else 0) +
                    (if (step2done) 25 else 0) +
                    (if (step3done) 25 else 0) +
                    (if (step5done) 25 else 0)
        }


        // These locals shadow the LiveData properties, hence this@MclinicRegisterViewModel to
        // reach the sources. Example: step2 and step5 done gives 50.
        profileFillingPercentage.also { mediator ->
            var step1done = false
            var step2done = false
            var step3done = false
            var step5done = false

            mediator.addSource(this@MclinicRegisterViewModel.step1done) {
                step1done = it
                updateProfileFillingPercentage(mediator, step1done, step2done, step3done, step5done)
            }

            mediator.addSource(this@MclinicRegisterViewModel.step2done) {
                step2done = it
                updateProfileFillingPercentage(mediator, step1done, step2done, step3done, step5done)
            }

            mediator.addSource(this@MclinicRegisterViewModel.step3done) {
                step3done = it
                updateProfileFillingPercentage(mediator, step1done, step2done, step3done, step5done)
            }

            mediator.addSource(this@MclinicRegisterViewModel.step5done) {
                step5done = it
                updateProfileFillingPercentage(mediator, step1done, step2done, step3done, step5done)
            }
        }
    }

    companion object {
        /**
         * Compares regardless of order by sorting both lists by id; a null list counts as empty.
         * sortedBy puts null ids first, so unsaved entries sort ahead of saved ones. Items are
         * compared with ==.
         */
        fun areEducationListsEqual(list1: List<EducationalInstitution>?, list2: List<EducationalInstitution>?): Boolean {
            val sortedList1 = list1?.sortedBy { it.id } ?: emptyList()
            val sortedList2 = list2?.sortedBy { it.id } ?: emptyList()

            // zip stops at the shorter list, so without this size check [a] and [a, b] would
            // compare equal.
            if (sortedList1.size != sortedList2.size) return false

            return sortedList1.zip(sortedList2).all { (item1, item2) ->
                item1 == item2
            }
        }

        /**
         * Same rule as above, but with a caller-chosen sort key. The sort is stable, so items with
         * equal keys keep their input order and are paired in that order.
         */
        fun <T, R : Comparable<R>> areListsEqual(list1: List<T>?, list2: List<T>?, selector: (T) -> R): Boolean {
            val sortedList1 = list1?.sortedBy(selector) ?: emptyList()
            val sortedList2 = list2?.sortedBy(selector) ?: emptyList()

            // Prevents zip's truncation from hiding a length difference.
            if (sortedList1.size != sortedList2.size) return false

            return sortedList1.zip(sortedList2).all { (item1, item2) ->
                item1 == item2
            }
        }

        /**
         * Variant for when == is not the wanted equality: after sorting by selector, pairs are
         * checked with comparator.
         */
        fun <T, R : Comparable<R>> areListsEqual2(
            list1: List<T>?,
            list2: List<T>?,
            selector: (T) -> R,
            comparator: (T, T) -> Boolean
        ): Boolean {
            val sortedList1 = list1?.sortedBy(selector) ?: emptyList()
            val sortedList2 = list2?.sortedBy(selector) ?: emptyList()

            if (sortedList1.size != sortedList2.size) return false

            return sortedList1.zip(sortedList2).all { (item1, item2) ->
                comparator(item1, item2)
            }
        }
    }

    /**
     * Both null are equal, and exactly one null is unequal. Otherwise the sizes must match and
     * each key must map to an equal ScheduleItem, so day, start, end, selected and savedId all
     * count.
     */
    private fun areMapsEqual2(map1: Map<Int, ScheduleItem>?, map2: Map<Int, ScheduleItem>?): Boolean {
        if (map1 == null || map2 == null) return map1 == map2
        if (map1.size != map2.size) return false
        for ((key, value) in map1) {
            if (map2[key] != value) return false
        }
        return true
    }

    /**
     * True when the edited institutions match the loaded snapshot, ignoring order.
     */
    fun step3Saved(): Boolean {
        return areEducationListsEqual(educationalInstitutions.value, _originalSelectedEducationInstitutions.value)
    }

    /**
     * Only the day map is compared. A change made only to scheduleCustom or the shared times does
     * not count as unsaved.
     */
    fun step5Saved(): Boolean {
        return areMapsEqual2(_originalSchedule.value, days.value)
    }

    /**
     * Restores fresh copies of the snapshot items, so later in-place edits of days cannot reach
     * _originalSchedule. copy() is enough because every ScheduleItem field is an Int, String or
     * Boolean.
     */
    fun resetStep5() {
        days.postValue(_originalSchedule.value?.mapValues { day -> day.value.copy() }?.toMutableMap())
    }

    /**
     * Puts the snapshot back, then force-reloads the user. Through setProfile, that posts the
     * server's institutions and a new snapshot.
     */
    fun resetStep3() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The !! relies on the snapshot being non-null; it starts as an empty list.
                educationalInstitutions.postValue(_originalSelectedEducationInstitutions.value!!)
                loadUserAndProfile(true)
            } catch (ex: Exception) {
                Log.e("BaseViewModel", "Error", ex)
                error.postValue(ex)
            } finally {
                uploadProgress.postValue(false)
            }
        }

    }

    /**
     * Dictionaries load first because setProfile resolves the category and degree ids against
     * the categories and degrees loadDictionaries loaded.
     */
    fun load(force: Boolean = false) {
        // Set with value rather than postValue, so it is true before the coroutine starts. Android
        // requires this call to be on the main thread.
        loadProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadDictionaries()
                // createIfNotExists=true lets a user without a profile get one during this load.
                val loaded = loadUserAndProfile(force, true)
                // Without a profile, no schedule is loaded and the current days are used.
                val schedule = loaded?.profile?.let { loadSchedule(it.id) } ?: days.value.orEmpty()
                val types = loadEducationalInstitutions()
                loadSpecializations()
                // The step flags are computed from the values returned above, not from LiveData
                // whose posted values may not have arrived yet.
                updateStep2(loaded)
                updateStep3(types, loaded?.profile?.profileEducationalInstitutions.orEmpty())
                updateStep5(schedule)
            } catch (ex: Exception) {
                Log.e("BaseViewModel", "Error", ex)
                error.postValue(ex)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }

    /**
     * Spreads one UserResponse over the screen fields using only postValue, so it can run on a
     * background thread.
     */
    internal fun setLoadedUser(result: UserResponse) {
        val u = result.user
        profile.postValue(result.user.profile)
        result.user.profile?.let { setProfile(it) }
        user.postValue(u)
        // Without saved profile specializations the user's main specialization is preselected
        if (result.user.profile?.profileSpecializations?.isEmpty() == true) {
            u.specialization?.id?.let {
                selectedSpecializations.postValue(listOf(it))
            }
        }
        // Marked remote so saveProfile sends the URL again without uploading it. An empty avatar
        // leaves any earlier photo in place.
        if (!u.avatar.isNullOrEmpty()) {
            photo.postValue(
                UploadImage(
                    u.avatar,
                    true
                )
            )
        }
    }

    private fun setProfile(profile: ProfileResponse.Profile) {
        description.postValue(profile.description)
        startYear.postValue(profile.beginningOfMedicalPractice.toString())

        // Reads loadedCategories and loadedDegrees, so the dictionaries must have been loaded
        // before this runs.
        profile.doctorCategoryId?.let { doctorCategoryId ->
            loadedCategories?.let { list -> doctorCategory.postValue(list.find { it.id == doctorCategoryId }) }
        }

        profile.scienceDegreeId?.let { scienceDegreeId ->
            loadedDegrees?.let { list -> scienceDegree.postValue(list.find { it.id == scienceDegreeId }) }
        }
        // Two lists from the same records: specialization ids for editing, and record ids for
        // matching deletions in saveProfile.
        selectedSpecializations.postValue(profile.profileSpecializations.map { it.specializationId })
        _originalSelectedSpecializations.postValue(profile.profileSpecializations.map { it.id })

        // toMutableList makes a separate list, so the edited copy and the snapshot never share a
        // list object.
        educationalInstitutions.postValue(profile.profileEducationalInstitutions.toMutableList())
        _originalSelectedEducationInstitutions.postValue(profile.profileEducationalInstitutions)
        // Always posts a value, so saveProfile's ageGroup.value!! finds one after a profile load.
        ageGroup.postValue(
            profile.ageGroup ?: AgeGroup(
                0
            )
        )
    }

    /**
     * Unlike load, this skips the schedule, institutions, specializations and step flags. It
     * returns at once while loadProgress is true.
     */
    fun loadUserAndProfile1() {
        if (loadProgress.value == true) return
        loadProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadDictionaries()
                loadUserAndProfile(force = true)
            } catch (ex: Exception) {
                Log.e("BaseViewModel", "Error", ex)
                error.postValue(ex)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }

    /**
     * Returns the user known after the loads, or null when none was loaded or cached.
     */
    private fun loadUserAndProfile(force: Boolean = false, createIfNotExists: Boolean = false): User? {
        // The cached user is reused unless force is set. The loaded user is kept here: the values
        // setLoadedUser posts reach the LiveData only later, on the main thread.
        var loaded = user.value
        // When the cache is used, loaded keeps the cached user and nothing is fetched.
        if (user.value == null || force) {
            simpleLoad(
                ApiV1.getAuthInstance().getUser(
                    "specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.profileDiseases.disease.translations,profile.profileProcedures.procedure.translations,profile.educationalInstitutions.translations,profile.educationalInstitutions.educationalInstitutionImages,profile.educationalInstitutions.educationalInstitutionType.translations,chatToken,profile.profileReviewCount,profile.recommended,profile.notRecommended,profile.rating,profile.ageGroup.translations,profile.consultationLevel.translations,profile.profileSchedules.weekDay,isOrderAvailable,availableQuantityPerOrder,add_barcode,"
                )
            ) {
                // The callback writes to the captured local, so the new user is returned without
                // waiting for the post to arrive.
                loaded = it.user
                setLoadedUser(it)
            }
        }
        // Creates a profile only when the user has none. It then reloads with
        // createIfNotExists=false, so the recursion goes one level deep at most.
        if (loaded?.profile == null && createIfNotExists) {
            simpleLoad(ApiV1.getAuthInstance().createProfile(CreateProfileRequest(loaded!!.id))) {
                loaded = loadUserAndProfile(
                    true,
                    false
                )
            }
        }
        // Patient list errors are absorbed here. Any failure posts an empty list, so this part
        // never aborts the caller.
        try {
            val response =
                ApiV1.getAuthInstance().getPatientRelations("patient.user.accumulatedPointsStatusModel.translations", null).execute()
            if (response.isSuccessful) {
                userList.postValue(response.body()?.data ?: listOf())
            } else {
                userList.postValue(listOf())
            }
        } catch (ex: Exception) {
            userList.postValue(listOf())
        }
        return loaded
    }

    /**
     * Each dictionary is fetched only when not yet present. The first two start with a null value,
     * while ageGroups starts empty, hence the different checks. Because values arrive through
     * postValue, a second call made before delivery fetches again.
     */
    private fun loadDictionaries() {
        if (doctorCategories.value == null) {
            simpleLoad(ApiV1.getAuthInstance().getDoctorCategories(listOf("translations").joinToString(","))) {
                // Stored before posting, so setProfile later in the same coroutine can already
                // resolve ids against it.
                loadedCategories = it.items
                doctorCategories.postValue(
                    it.items
                )
            }
        }
        if (scienceDegrees.value == null) {
            simpleLoad(ApiV1.getAuthInstance().getScienceDegrees(listOf("translations").joinToString(","))) {
                loadedDegrees = it.items
                scienceDegrees.postValue(
                    it.items
                )
            }
        }
        if (ageGroups.value.isNullOrEmpty()) {
            simpleLoad(ApiV1.getAuthInstance().getAgeGroups(listOf("translations").joinToString(","))) {
                ageGroups.postValue(
                    it.data
                )
            }
        }
    }

    /**
     * Returns the cached types or the types just fetched, or an empty list when neither exists.
     */
    private fun loadEducationalInstitutions(): List<EducationalInstitutionType> {
        var loaded: List<EducationalInstitutionType>? = educationalInstitutionTypes.value
        // The field starts as an empty list, so the first call always fetches.
        if (educationalInstitutionTypes.value.isNullOrEmpty()) {
            simpleLoad(ApiV1.getAuthInstance().getEducationalInstitutionTypes(listOf("translations").joinToString(","))) {
                loaded = it.data
                educationalInstitutionTypes.postValue(
                    it.data.toMutableList()
                )
            }
        }
        return loaded.orEmpty()
    }


    private fun loadSpecializations() {
        if (specializations.value.isNullOrEmpty()) {
            simpleLoad(
                ApiV1.getAuthInstance().getSpecialization(
                    listOf("translations").joinToString(","),
                    0,
                    1000,
                    1
                )
            ) {
                specializations.postValue(it.data)
            }
        }
    }

    fun saveProfile(ctx: Context) {
        if (uploadProgress.value == true) return
        // From 1 to 5 specializations are accepted. For example, 6 selected stops here with the
        // specializations message.
        if (selectedSpecializations.value.isNullOrEmpty() || (selectedSpecializations.value?.size ?: 0) > 5) {
            validationError.postValue(R.string.mclinic_valiation_specializations)
            return
        }
        if (startYear.value.isNullOrEmpty()) {
            validationError.postValue(R.string.mclinic_validation_all_fields_are_required)
            return
        }
        // Posted before launching. The checks above read uploadProgress.value, which is set by
        // posted updates.
        uploadProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The avatar goes first and all steps share one try, so a failed upload throws and
                // skips the profile update.
                photo.value?.let { image ->
                    val imageUrl = if (image.remote) {
                        image.path
                    } else {
                        val uploader = ImageUploader2()
                        val response = uploader.uploadImage(ctx, image.path).execute()
                        if (!response.isSuccessful) {
                            throw Exception("Failed to send image")
                        } else {
                            response.body()!!.data[0]!!
                        }
                    }
                    val response = ApiV1.getAuthInstance().updateAvatar(
                        SPManager.getUserId(),
                        UpdateAvatarRequest(imageUrl)
                    ).execute()
                    if (!response.isSuccessful) {
                        throw Exception("Failed to send image")
                    }
                }
                // The callback is empty; the forced reload at the end refreshes the fields
                // instead.
                simpleSave(
                    ApiV1.getAuthInstance().updateProfile(
                        profile.value!!.id,
                        UpdateProfileRequest(
                            startYear.value,
                            doctorCategory.value?.id,
                            scienceDegree.value?.id,
                            description.value,
                            ageGroup.value!!.id
                        )
                    )
                ) {}
                val selected = selectedSpecializations.value ?: emptyList()
                // Deletes records that were in the loaded snapshot but whose specialization is no
                // longer selected. Example: records 10→spec 3 and 11→spec 4 with selected [3, 5]
                // delete only record 11.
                profile.value!!.profileSpecializations.filter {
                    it.id in _originalSelectedSpecializations.value!! && it.specializationId !in selected
                }.forEach {
                    simpleSave(ApiV1.getAuthInstance().deleteProfileSpecialization(it.id, 1)) {}
                }
                // Then sends every selected specialization in one batch, including ones already
                // saved.
                simpleSave(ApiV1.getAuthInstance().updateProfileSpecializations(selectedSpecializations.value?.map {
                    UpdateBatchProfileSpecializationsRequest(profile.value!!.id, it)
                } ?: emptyList())) { }
                // The reload refreshes the profile and the snapshots before saved fires.
                loadUserAndProfile(true)
                saved.postValue(null)
            } catch (ex: Exception) {
                Log.e("BaseViewModel", "Error", ex)
                error.postValue(ex)
            } finally {
                uploadProgress.postValue(false)
            }

        }
    }

    /** From the user just loaded, as setLoadedUser and setProfile fill the fields (their posts land later). */
    private fun updateStep2(loaded: User?) {
        val profile = loaded?.profile
        // Counts as filled when the profile has saved specializations or the user has a main
        // specialization.
        val specializationsFilled = profile != null && (profile.profileSpecializations.isNotEmpty() || loaded?.specialization?.id != null)
        // photo.value may still be the old value, since setLoadedUser's post arrives later, so the
        // loaded avatar is checked too.
        val photoFilled = photo.value != null || !loaded?.avatar.isNullOrEmpty()
        // setProfile puts the start year's toString(), "null" included.
        val startYearFilled = profile != null
        val descriptionFilled = !profile?.description.isNullOrBlank()
        // False when the dictionaries were not loaded or no item has the profile's id.
        val doctorCategoryFilled = loadedCategories?.find { it.id == profile?.doctorCategoryId } != null
        val scienceDegreeFilled = loadedDegrees?.find { it.id == profile?.scienceDegreeId } != null
        // setProfile puts AgeGroup(0) for a missing age group.
        val ageGroupFilled = profile != null

        step2done.postValue(photoFilled && specializationsFilled && startYearFilled && doctorCategoryFilled && scienceDegreeFilled && ageGroupFilled)
    }

    /**
     * Example: required types 1 and 3 with institutions of types 1, 1 and 3 give true, while type
     * 1 alone gives false. With no required types, all over an empty list gives true.
     */
    private fun updateStep3(types: List<EducationalInstitutionType>, institutions: List<EducationalInstitution>) {
        // Every required institution type must have at least one institution
        val list = types.filter { it.required == 1 }.map { it.id }
        val list2 = institutions.map { it.educationalInstitutionTypeId }
        step3done.postValue(list.all { list2.contains(it) })
    }

    /**
     * Done when at least one day is selected. loadSchedule marks only days that have saved rows as
     * selected.
     */
    private fun updateStep5(days: Map<Int, ScheduleItem>) {

        val list = days.filter { it.value.selected }
        step5done.postValue(list.isNotEmpty())

    }

    /**
     * Sets the status to NEW. The returned first profile is posted, which also updates
     * userListAndProfile.
     */
    fun sendProfileForReview() {
        saveData(
            ApiV1.getAuthInstance().updateProfileStatus(
                profile.value!!.id,
                UpdateProfileStatusRequest(ProfileResponse.Profile.Status.NEW.status)
            )
        ) { profile.postValue(it.data.first()) }
    }

    fun saveEducation() {
        if (uploadProgress.value == true) return
        uploadProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // subtract yields a set of snapshot ids missing from the edited list, so each is
                // deleted once. Example: original ids [1, 2, 3] and edited [2, 3, null] delete
                // only 1.
                _originalSelectedEducationInstitutions.value!!.map { it.id }.subtract(educationalInstitutions.value?.map { it.id } ?: emptyList()).forEach {
                    simpleSave(ApiV1.getAuthInstance().deleteProfileInstitution(it, 1)) {}
                }
                // A null id means the entry was added on the screen and is created. Every existing
                // entry is updated, whether it changed or not.
                educationalInstitutions.value!!.forEach {
                    if (it.id == null) {
                        simpleSave(
                            ApiV1.getAuthInstance().createEducationalInstitution(
                                CreateEducationalInstitutionRequest(
                                    profile.value!!.id,
                                    it.educationalInstitutionTypeId,
                                    it.description,
                                    it.graduationYear,
                                    it.educationalInstitutionImages,
                                    1
                                )
                            )
                        ) {}
                    } else {
                        simpleSave(
                            ApiV1.getAuthInstance().updateEducationalInstitution(
                                it.id,
                                UpdateEducationalInstitutionRequest(
                                    it.id,
                                    profile.value!!.id,
                                    it.educationalInstitutionTypeId,
                                    it.description,
                                    it.graduationYear,
                                    it.educationalInstitutionImages,
                                    1
                                )
                            )
                        ) {}
                    }
                }
                // The reload refreshes the institutions and their snapshot from the server.
                loadUserAndProfile(true)
                saved.postValue(null)
            } catch (ex: Exception) {
                Log.e("BaseViewModel", "Error", ex)
                error.postValue(ex)
            } finally {
                uploadProgress.postValue(false)
            }

        }
    }

    /**
     * loaded starts as the current days and is replaced only inside the callback, so the caller
     * gets the new map without waiting for the post.
     */
    fun loadSchedule(profileId: Int): Map<Int, ScheduleItem> {
        var loaded = days.value.orEmpty()
        simpleLoad(
            ApiV1.getAuthInstance().getProfileSchedule(
                listOf("weekDay").joinToString(","),
                listOf("week_day_id").joinToString(","),
                profileId
            )
        ) {
            // Keyed by weekDayId; if two rows share a day, associate keeps the last. Times are cut
            // to five characters, e.g. "09:00:00" becomes "09:00". Saved rows are selected and
            // keep their id as savedId.
            val list = it.data.associate {
                Pair(
                    it.weekDayId!!,
                    ScheduleItem(
                        it.weekDayId,
                        it.scheduleStart.substring(0, 5),
                        it.scheduleEnd.substring(0, 5),
                        true,
                        it.id
                    )
                )
            }.toMutableMap()
            // Days without a saved schedule get the default working hours
            for (d in 1..7) {
                if (list[d] == null) {
                    list[d] = ScheduleItem(d, "09:00", "18:00", false)
                }
            }
            days.postValue(list)
            loaded = list
            var custom = false
            // With no saved rows, the shared times keep their current values.
            if (it.data.isEmpty()) {
                scheduleCustom.postValue(false)
            } else {
                // Custom when the saved rows have more than one distinct start or end. For
                // example, one day 09:00–18:00 and another 10:00–18:00 give two starts. Otherwise
                // the single shared time goes into the selected times.
                val starts = it.data.map { it.scheduleStart }.distinct()
                val ends = it.data.map { it.scheduleEnd }.distinct()
                if (starts.size > 1 || ends.size > 1) {
                    custom = true
                    scheduleCustom.postValue(true)
                } else {
                    scheduleCustom.postValue(false)
                    selectedStartTime.postValue(starts[0].substring(0, 5))
                    selectedEndTime.postValue(ends[0].substring(0, 5))
                }
            }
            // This is the snapshot that step5Saved compares against and resetStep5 restores: copies
            // of what was just loaded, as the screen changes the days in place.
            _originalSchedule.postValue(list.mapValues { day -> day.value.copy() }.toMutableMap())
            _originalScheduleCustom.postValue(custom)
        }
        return loaded
    }

    /**
     * Per day: selected with a savedId is updated, selected without one is created, unselected
     * with a savedId is deleted, and the rest are skipped. Times get ":00" appended, e.g. "09:00"
     * becomes "09:00:00". Nothing is reloaded here, so savedId and _originalSchedule change only
     * on a later loadSchedule.
     */
    fun saveSchedule(profileId: Int) {
        if (saveProgress.value == true) return
        saveProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                days.value!!.forEach {
                    if (it.value.selected) {
                        // Unless scheduleCustom is true (false or null), the shared times override
                        // each day's own hours.
                        val start = if (scheduleCustom.value != true) selectedStartTime.value
                        else it.value.start
                        val end = if (scheduleCustom.value != true) selectedEndTime.value
                        else it.value.end
                        if (it.value.savedId != null) {
                            simpleSave(
                                ApiV1.getAuthInstance().updateProfileSchedule(
                                    it.value.savedId,
                                    UpdateProfileScheduleRequest(
                                        it.value.day,
                                        start + ":00",
                                        end + ":00"
                                    )
                                )
                            ) {}
                        } else {
                            simpleSave(
                                ApiV1.getAuthInstance().createProfileSchedule(
                                    CreateProfileScheduleRequest(
                                        profileId,
                                        it.value.day,
                                        start + ":00",
                                        end + ":00"
                                    )
                                )
                            ) {}
                        }
                    } else {
                        if (it.value.savedId != null) {
                            simpleSave(ApiV1.getAuthInstance().deleteProfileSchedule(it.value.savedId)) {}
                        }
                    }
                }
                saved.postValue(null)
            } catch (ex: Exception) {
                Log.e("BaseViewModel", "Error", ex)
                error.postValue(ex)
            } finally {
                saveProgress.postValue(false)
            }

        }

    }

    /**
     * path is sent as the avatar URL with no upload. The user is then refetched with a shorter
     * include list, and only user is posted; profile and the form fields are not touched.
     */
    fun saveAvatar(path: String) {
        if (saveProgress.value == true) return
        // Set with value, so this must be called on the main thread.
        saveProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val updateAvatarResponse = ApiV1.getAuthInstance().updateAvatar(SPManager.getUserId(), UpdateAvatarRequest(path)).execute()
                if (!updateAvatarResponse.isSuccessful) throw Exception("Failed to send image")

                simpleLoad(ApiV1.getAuthInstance().getUser("specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.profileDiseases.disease.translations,profile.profileProcedures.procedure.translations,profile.educationalInstitutions.educationalInstitutionType.translations,chatToken,profile.profileReviewCount,profile.recommended,profile.notRecommended,profile.rating,")) {
                    user.postValue(it.user)
                }

            } catch (ex: Exception) {
                Log.e("BaseViewModel", "Error", ex)
                error.postValue(ex)
            } finally {
                saveProgress.postValue(false)
            }
        }
    }

    data class Image(
        val bitmap: Bitmap?,
        val path: String,
        val docExamplePageId: Int,
        var uploaded: String? = null,
        var remote: Boolean = false,
        var id: Int? = null
    )

    /**
     * One week day's hours as "HH:mm" strings, with savedId holding the server row id or null when
     * unsaved. The fields are var because the screen edits items in place, which is why the
     * snapshots are built with copy().
     */
    @Parcelize
    data class ScheduleItem(
        var day: Int,
        var start: String,
        var end: String,
        var selected: Boolean,
        var savedId: Int? = null
    ) : Parcelable
}
