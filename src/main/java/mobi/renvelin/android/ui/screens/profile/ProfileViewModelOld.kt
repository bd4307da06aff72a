/*
 * Backs a doctor profile editor: it fetches the signed-in user with embedded related data, holds
 * each editable profile field in a ProfileFieldHelper, and writes edits back as a moderation_data
 * JSON string. _loadProfile resets every helper, sets each one's original from the stored profile,
 * then layers pending moderation values onto its json through loadFromJson. changedFields and
 * checkedFields merge the helpers' changed and isOnCheck flags into lists of field keys. save
 * diffs current values against the stored profile, serializes only the differences with Gson and
 * patches them, reloading afterwards. Logout, avatar upload, discarding pending changes and
 * fetching the invite link each run as separate coroutines on Dispatchers.IO and report failures
 * through error.
 */
package mobi.renvelin.android.ui.screens.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.ApiV3
import mobi.renvelin.android.model.base.MessageResponse
import mobi.renvelin.android.model.entities.AgeGroup
import mobi.renvelin.android.model.entities.DoctorCategory
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.model.entities.EducationalInstitutionType
import mobi.renvelin.android.model.entities.ProfileSchedule
import mobi.renvelin.android.model.entities.ScienceDegree
import mobi.renvelin.android.model.entities.Specialization
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.response.InvitePatientLinkResponse
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.utils.Logout
import mobi.renvelin.android.utils.SPManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProfileViewModelOld : BaseViewModel() {

    val visibleExpandBlock = MutableLiveData<String?>(null)
    val logoutProgress = MutableLiveData(false)
    val avatar = MutableLiveData<UploadImage>()
    val user = MutableLiveData<User>()
    val specializations = MutableLiveData<List<Specialization>>(emptyList())
    /**
     * Compares id lists in their given order, so the same specializations in another order count
     * as different here: [3,5] against [5,3] is unequal. A null first value never equals the list.
     */
    val selectedSpecializations = ProfileFieldHelper(emptyList<Specialization>()) { first, second ->
        first?.map { it.id } == second.map { it.id }
    }

    /**
     * Maps a week day number from 1 to 7 to its schedule entry. processSchedule fills it after a
     * load.
     */
    val days = MutableLiveData<Map<Int, MclinicRegisterViewModel.ScheduleItem>>(emptyMap())
    val scheduleCustom = MutableLiveData<Boolean>()

    val description = ProfileFieldHelper<String>()
    val ageGroups = MutableLiveData<List<AgeGroup>>(emptyList())
    /**
     * Equality is by id, so two separately fetched objects with the same id match. Two nulls also
     * match, because null == null.
     */
    val ageGroup = ProfileFieldHelper<AgeGroup?>(null) { first, second -> first?.id == second?.id }
    val startYear = ProfileFieldHelper<String?>()
    val doctorCategories = MutableLiveData<List<DoctorCategory>>()
    val scienceDegrees = MutableLiveData<List<ScienceDegree>>()
    val doctorCategory = ProfileFieldHelper<DoctorCategory?>(null) { first, second -> first?.id == second?.id }
    val scienceDegree = ProfileFieldHelper<ScienceDegree?>(null) { first, second -> first?.id == second?.id }
    val educationalInstitutionTypes = MutableLiveData<List<EducationalInstitutionType>>(emptyList())
    /**
     * Uses the element type's own equals, unlike the id-based comparisons of the other helpers.
     */
    val educationalInstitutions =
        ProfileFieldHelper(emptyList<EducationalInstitution>()) { first, second -> first == second }
    var fakeId: Int = 0
    val profileLoaded = MutableLiveData(false)

    /**
     * All seven sources share one set, and every emission publishes a fresh list copy in insertion
     * order. For example, description true then ageGroup true gives ["description","ageGroup"].
     * description false then leaves ["ageGroup"]. The value stays null until some source emits,
     * and sources only run while this mediator is observed.
     */
    val changedFields = MediatorLiveData<List<String>?>().apply {
        val changed = mutableSetOf<String>()
        addChangedField(changed, "description", description.changed)
        addChangedField(changed, "beginning_of_medical_practice", startYear.changed)
        addChangedField(changed, "selectedSpecializations", selectedSpecializations.changed)
        addChangedField(changed, "ageGroup", ageGroup.changed)
        addChangedField(changed, "doctorCategory", doctorCategory.changed)
        addChangedField(changed, "scienceDegree", scienceDegree.changed)
        addChangedField(changed, "educationalInstitutions", educationalInstitutions.changed)
    }
    /**
     * Works the same way as changedFields, but is driven by each helper's isOnCheck flag instead
     * of changed.
     */
    val checkedFields = MediatorLiveData<List<String>?>().apply {
        val changed = mutableSetOf<String>()
        addCheckedField(changed, "description", description.isOnCheck)
        addCheckedField(changed, "beginning_of_medical_practice", startYear.isOnCheck)
        addCheckedField(changed, "selectedSpecializations", selectedSpecializations.isOnCheck)
        addCheckedField(changed, "ageGroup", ageGroup.isOnCheck)
        addCheckedField(changed, "doctorCategory", doctorCategory.isOnCheck)
        addCheckedField(changed, "scienceDegree", scienceDegree.isOnCheck)
        addCheckedField(changed, "educationalInstitutions", educationalInstitutions.isOnCheck)
    }

    /**
     * Adds or removes key depending on the flag, then republishes the whole set, so the list
     * always reflects the latest flag of every source that has emitted.
     */
    private fun MediatorLiveData<List<String>?>.addChangedField(
        changed: MutableSet<String>,
        key: String,
        source: LiveData<Boolean>
    ) {
        this.addSource(source) {
            if (it) {
                changed.add(key)
            } else {
                changed.remove(key)
            }
            this.value = changed.toList()
        }
    }

    private fun MediatorLiveData<List<String>?>.addCheckedField(
        changed: MutableSet<String>,
        key: String,
        source: LiveData<Boolean>
    ) {
        this.addSource(source) {
            if (it) {
                changed.add(key)
            } else {
                changed.remove(key)
            }
            this.value = changed.toList()
        }
    }

    /**
     * Uses value rather than postValue, so it must be called on the main thread. The fetch itself
     * runs on IO and processes pending moderation JSON, description included.
     */
    fun loadProfile() {
        loadProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            _loadProfile(true)
        }

    }

    /**
     * Holds the payload of the last successful save. It starts as null, and an empty diff also
     * serializes to null, so an autosave with nothing changed is skipped.
     */
    private var savedSerialized: String? = null
    /**
     * processJson only decides whether a pending description is applied; it is passed on to
     * loadFromJson. Errors go to error, and loadProgress is cleared in every case.
     */
    internal suspend fun _loadProfile(processJson: Boolean = false) {
        try {
            // Resets every helper before the request, so the originals and json values set below
            // come only from this response.
            description.reset()
            startYear.reset()
            selectedSpecializations.reset()
            ageGroup.reset()
            doctorCategory.reset()
            scienceDegree.reset()
            educationalInstitutions.reset()
            // Bridges the callback-based simpleLoad into this coroutine. The coroutine resumes
            // with response.user once the callback fires.
            val loadedUser = suspendCoroutine<User> {
                // The comma-separated include list asks the server to embed these relations. save
                // sends the same list for its refresh.
                val call = ApiV1.getAuthInstance()
                    .getUser(
                        "specialization.translations," +
                                "medicalInstitution.translations," +
                                "medicalInstitution.city.translations," +
                                "profile.doctorCategory.translations," +
                                "profile.scienceDegree.translations," +
                                "profile.profileSpecializations.specialization.translations," +
                                "profile.profileDiseases.disease.translations," +
                                "profile.profileProcedures.procedure.translations," +
                                "profile.educationalInstitutions.translations," +
                                "profile.educationalInstitutions.educationalInstitutionImages," +
                                "profile.educationalInstitutions.educationalInstitutionType.translations," +
                                "chatToken," +
                                "profile.profileReviewCount," +
                                "profile.recommended," +
                                "profile.notRecommended," +
                                "profile.rating," +
                                "profile.ageGroup.translations," +
                                "profile.consultationLevel.translations," +
                                "profile.profileSchedules.weekDay," +
                                "isOrderAvailable," +
                                "availableQuantityPerOrder," +
                                "add_barcode," +
                                "documents.documentComments," +
                                "documents.documentStatus," +
                                "documents.documentImages," +
                                "documents.documentType," +
                                "documents.documentImages.documentExamplePage," +
                                "documents.documentImages.documentExamplePage.translations," +
                                "documents.documentImages.documentExamplePage.documentExample," +
                                "documents.documentImages.documentExamplePage.documentExample.translations"
                    )
                simpleLoad(call) { response ->
                    it.resume(response.user)
                }
            }
            // postValue is needed because this runs on an IO thread.
            user.postValue(loadedUser)

            avatar.postValue(UploadImage(loadedUser.avatar, true))
            // With a profile, every helper's original is filled from it. The elvis branch runs
            // only when profile is null, because apply returns the non-null profile. In that case
            // only the user's single specialization seeds the selection.
            loadedUser.profile?.apply {
                selectedSpecializations.original = this.profileSpecializations.map { it.specialization }
                processSchedule(this.profileSchedules, days, scheduleCustom)

                this@ProfileViewModelOld.description.original = this.description
                // Nullable fields are assigned only when the server sent one, so a missing value
                // leaves the helper as reset left it.
                this.ageGroup?.let { this@ProfileViewModelOld.ageGroup.original = it }
                // The year is held as text, and a missing year becomes "". save later parses it
                // back with toIntOrNull.
                startYear.original = this.beginningOfMedicalPractice?.toString() ?: ""
                this.doctorCategory?.let { this@ProfileViewModelOld.doctorCategory.original = it }
                this.scienceDegree?.let { this@ProfileViewModelOld.scienceDegree.original = it }
                this@ProfileViewModelOld.educationalInstitutions.original = this.profileEducationalInstitutions
                // Runs after the originals are set, so pending moderation values sit alongside the
                // stored ones rather than being overwritten by them.
                loadFromJson(this.moderationData, processJson)
            } ?: apply {
                selectedSpecializations.original = listOf(loadedUser.specialization)
            }
            profileLoaded.postValue(true)

            // The user and specialization are cached in SPManager only after the whole load
            // succeeds.
            SPManager.putUser(loadedUser)
            SPManager.putSpecialization(loadedUser.specialization)
        } catch (e: Exception) {
            error.postValue(e)
        } finally {
            loadProgress.postValue(false)
        }
    }

    /**
     * Each non-null key in the stored JSON sets the matching helper's json, and absent keys leave
     * the helper untouched. Gson returns null for null input, so a missing moderationData makes
     * the first dereference throw into the catch, and nothing is applied.
     */
    private suspend fun loadFromJson(serialized: String?, processJson: Boolean = false) {
        try {
            val json = Gson().fromJson<ParsedJson>(serialized, ParsedJson::class.java)
            json.description?.apply {
                // Description is applied only when processJson is true. save's autosave refresh
                // calls this with the default false, so a description edit is left as it is there.
                if (processJson)
                    description.json = this
            }
            json.beginningOfMedicalPractice?.apply {
                startYear.json = this
            }
            json.specializations?.apply {
                selectedSpecializations.json = this
            }
            json.ageGroup?.apply {
                ageGroup.json = this
            }
            json.doctorCategory?.apply {
                doctorCategory.json = this
            }
            json.scienceDegree?.apply {
                scienceDegree.json = this
            }
            json.educationalInstitutions?.apply {
                educationalInstitutions.json = this
            }
        } catch (e: Exception) {
            // The failure is only logged to Crashlytics, not posted to error, so the screen is not
            // told about it.
            FirebaseCrashlytics.getInstance()
                .log("Failed to loadpad custom json, userId=${user.value?.id}")
        }
    }


    /**
     * Logout.logout() runs only after the server call returns a response. Any exception skips it
     * and is posted to error, and the progress flag is cleared either way.
     */
    fun logout(ctx: Context) {
        // Set with value, so logout must be called on the main thread.
        logoutProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                suspendCoroutine<MessageResponse> {
                    // Sends the stored auth token. The local session is cleared below only after
                    // this call resumes.
                    val call = ApiV3.getDefaultInstance().logout(SPManager.getAuthToken())
                    simpleLoad(call) { response ->
                        it.resume(response)
                    }
                }
                Logout.logout()
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                logoutProgress.postValue(false)
            }

        }
    }


    /**
     * submit = true shows saveProgress, marks the profile on_moderation and does a full reload.
     * false is a quiet autosave that is skipped when the payload matches the last one saved.
     */
    fun save(submit: Boolean = false) {
        if (submit) saveProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Only fields that differ from the stored profile go into the moderation data
            val updateData = mutableMapOf<String, Any?>()

            val user = user.value
            val profile = user?.profile

            // Both lists are sorted by id before comparing, so order does not matter here. Stored
            // [5,3] and selected [3,5] both become [3,5] and nothing is sent. Selecting only [3]
            // differs in size, so the list is sent.
            if (selectedSpecializations.value != null) {
                val newSpecializations =
                    selectedSpecializations.value?.sortedWith(compareBy<Specialization> { it.id }) ?: emptyList()
                val oldSpecializations =
                    user?.profile?.profileSpecializations?.map { it.specialization }
                        ?.sortedWith(compareBy<Specialization> { it.id }) ?: emptyList()

                if (newSpecializations.size != oldSpecializations.size
                    || !newSpecializations.zip(oldSpecializations).all { it.first.id == it.second.id }
                ) updateData["specializations"] = selectedSpecializations.value ?: emptyList<Specialization>()
            }
            // A null edited description is sent as "" whenever it differs from the stored one.
            if (description.value != profile?.description) updateData["description"] =
                description.value ?: ""
            // Only ids are compared, so reloaded objects with the same id are not resent.
            if (ageGroup.value?.id != profile?.ageGroup?.id) updateData["ageGroup"] = ageGroup.value
            // The text is parsed before comparing. For example, "1998" against stored 1998 is
            // equal and is skipped. Non-numeric text parses to null and is sent only if the stored
            // year is non-null. The value is sent as the original string.
            if (startYear.value?.toIntOrNull() != profile?.beginningOfMedicalPractice) updateData["beginning_of_medical_practice"] =
                startYear.value
            if (doctorCategory.value?.id != profile?.doctorCategory?.id) updateData["doctorCategory"] =
                doctorCategory.value
            if (scienceDegree.value?.id != profile?.scienceDegree?.id) updateData["scienceDegree"] =
                scienceDegree.value
            // Both lists are sorted by graduationYear; the sort is stable, so ties keep their
            // order. Pairs are then compared only on description, graduationYear and
            // educationalInstitutionImages, so other differences do not trigger a send.
            val newEdi = educationalInstitutions.value
                ?.sortedWith(compareBy<EducationalInstitution> { it.graduationYear }) ?: emptyList()
            val oldEdi = profile?.profileEducationalInstitutions
                ?.sortedWith(compareBy<EducationalInstitution> { it.graduationYear }) ?: emptyList()

            if(newEdi.size != oldEdi.size
                || !newEdi.zip(oldEdi).all { it.first.description == it.second.description && it.first.graduationYear == it.second.graduationYear && it.first.educationalInstitutionImages == it.second.educationalInstitutionImages }){
                updateData["educationalInstitutions"] = educationalInstitutions.value
            }

            // No differences serializes to null, which clears moderation_data on the server. The
            // map keeps insertion order, so equal edits give equal strings for the check below.
            val serialized =
                if (updateData.isEmpty()) null else Gson().toJson(updateData)

            // An autosave whose payload equals the last saved one sends nothing. A submit always
            // goes through.
            if (savedSerialized == serialized && !submit) {
                return@launch
            }

            try {
                // If no user or profile is loaded, profile!! throws inside this try. That
                // exception is posted to error and nothing is sent.
                val call = ApiV1.getAuthInstance().patchProfile(
                    profile!!.id,
                    with(mutableMapOf<String, Any?>("moderation_data" to serialized)) {
                        if (submit) {
                            put("on_moderation", 1)
                        }
                        this
                    }
                )
                // Waits for simpleSave's callback before recording the payload below.
                suspendCoroutine<Any?> {
                    simpleSave(call) { res ->
                        it.resume(res)
                    }
                }
            } catch (e: Exception) {
                // On failure savedSerialized keeps its old value, so the same payload will be
                // tried again on the next save.
                error.postValue(e)
                if (submit) saveProgress.postValue(false)
                return@launch
            }
            // Records the saved payload so the next identical autosave is skipped.
            savedSerialized = serialized
            // Submit does a full reload: helpers are reset and description JSON is applied.
            // Autosave only refreshes user and reapplies the moderation JSON, without resetting
            // helpers or originals.
            if (submit) {
                saveProgress.postValue(false)
                loadProgress.postValue(true)
                _loadProfile(true)
            } else {
                val loadedUser = suspendCoroutine<User> {
                    val call = ApiV1.getAuthInstance()
                        .getUser(
                            "specialization.translations," +
                                    "medicalInstitution.translations," +
                                    "medicalInstitution.city.translations," +
                                    "profile.doctorCategory.translations," +
                                    "profile.scienceDegree.translations," +
                                    "profile.profileSpecializations.specialization.translations," +
                                    "profile.profileDiseases.disease.translations," +
                                    "profile.profileProcedures.procedure.translations," +
                                    "profile.educationalInstitutions.translations," +
                                    "profile.educationalInstitutions.educationalInstitutionImages," +
                                    "profile.educationalInstitutions.educationalInstitutionType.translations," +
                                    "chatToken," +
                                    "profile.profileReviewCount," +
                                    "profile.recommended," +
                                    "profile.notRecommended," +
                                    "profile.rating," +
                                    "profile.ageGroup.translations," +
                                    "profile.consultationLevel.translations," +
                                    "profile.profileSchedules.weekDay," +
                                    "isOrderAvailable," +
                                    "availableQuantityPerOrder," +
                                    "add_barcode," +
                                    "documents.documentComments," +
                                    "documents.documentStatus," +
                                    "documents.documentImages," +
                                    "documents.documentType," +
                                    "documents.documentImages.documentExamplePage," +
                                    "documents.documentImages.documentExamplePage.translations," +
                                    "documents.documentImages.documentExamplePage.documentExample," +
                                    "documents.documentImages.documentExamplePage.documentExample.translations"
                        )
                    simpleLoad(call) { response ->
                        it.resume(response.user)
                    }
                }
                // The qualifier targets the property, because the local val user shadows it.
                this@ProfileViewModelOld.user.postValue(loadedUser)

                loadFromJson(loadedUser.profile?.moderationData)
            }
        }
    }

    /**
     * Hands the path to uploadAvatar on an IO coroutine. No progress flag is set here.
     */
    fun updateAvatar(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadAvatar(path)
        }
    }


    /**
     * Discards pending edits by nulling moderation_data and remarks and setting on_moderation to
     * 0. A failed patch is ignored and the full reload still runs. loadProgress is posted, so this
     * can be called from any thread.
     */
    fun saveCancelChanges() {
        loadProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {


            try {
                val call = ApiV1.getAuthInstance().patchProfile(
                    user.value?.profile!!.id,
                    mutableMapOf<String, Any?>(
                        "moderation_data" to null,
                        "on_moderation" to 0,
                        "remarks" to null
                    )
                )
                suspendCoroutine<Any?> {
                    simpleSave(call) { res ->
                        it.resume(res)
                    }
                }
            } catch (e: Exception) {
            }
            _loadProfile(true)
        }
    }

    fun loadInviteCode() {
        inviteLinkProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Takes the url of the first returned entry, or null when there is none.
                val response = this@ProfileViewModelOld.loadCompat<InvitePatientLinkResponse> {
                    ApiV1.getAuthInstance().getInvitePatientLink()
                }
                inviteLinkDone.postValue(response?.data?.firstOrNull()?.url)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                inviteLinkProgress.postValue(false)
            }
        }
    }

    /**
     * Declared after its first use, which is fine because property initializers run at
     * construction, before any method is called.
     */
    val inviteLinkProgress = MutableLiveData(false)
    val inviteLinkDone = SingleLiveEvent<String?>()


    /**
     * The keys match the ones save writes into updateData, so moderation_data written by save can
     * be parsed back. The year is read as a String because save sends it as text. Every field
     * defaults to null, so keys that are absent stay null.
     */
    data class ParsedJson(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("beginning_of_medical_practice")
        val beginningOfMedicalPractice: String? = null,
        @SerializedName("specializations")
        val specializations: List<Specialization>? = null,
        @SerializedName("ageGroup")
        val ageGroup: AgeGroup? = null,
        @SerializedName("doctorCategory")
        val doctorCategory: DoctorCategory? = null,
        @SerializedName("scienceDegree")
        val scienceDegree: ScienceDegree? = null,
        @SerializedName("educationalInstitutions")
        val educationalInstitutions: List<EducationalInstitution>? = null,
    )


    companion object {
        // Fills days from the server schedules. An empty list marks the schedule as not custom.
        // Otherwise it is not custom only if all entries share one start and one end. For example,
        // Mon–Fri all "09:00:00"–"18:00:00" gives one start, so the optional start and end receive
        // "09:00" and "18:00". Mixed hours set scheduleCustom to true.
        fun processSchedule(
            profileSchedules: List<ProfileSchedule>?,
            days: MutableLiveData<Map<Int, MclinicRegisterViewModel.ScheduleItem>>,
            scheduleCustom: MutableLiveData<Boolean>,
            selectedStartTime: MutableLiveData<String>? = null,
            selectedEndTime: MutableLiveData<String>? = null,
        ) {
            days.postValue(schedulesToInternal(profileSchedules))

            if (profileSchedules?.size == 0) {
                scheduleCustom.postValue(false)
            } else {
                val starts = profileSchedules?.map { it.scheduleStart }?.distinct() ?: emptyList()
                val ends = profileSchedules?.map { it.scheduleEnd }?.distinct() ?: emptyList()
                if (starts.size > 1 || ends.size > 1) {
                    scheduleCustom.postValue(true)
                } else {
                    scheduleCustom.postValue(false)
                    selectedStartTime?.postValue(starts[0].substring(0, 5))
                    selectedEndTime?.postValue(ends[0].substring(0, 5))
                }
            }
        }

        // Does the same for already-converted items. Missing days are added as unselected
        // 09:00–18:00 entries. Only selected items count toward the custom check. With none
        // selected, the schedule is not custom and null is posted to start and end.
        fun processSchedule2(
            items: List<MclinicRegisterViewModel.ScheduleItem>,
            days: MutableLiveData<Map<Int, MclinicRegisterViewModel.ScheduleItem>>,
            scheduleCustom: MutableLiveData<Boolean>,
            selectedStartTime: MutableLiveData<String>? = null,
            selectedEndTime: MutableLiveData<String>? = null,
        ) {
            val daysOfWeek = items.associateBy { it.day }.toMutableMap()
            for (i in 1..7) {
                if (daysOfWeek[i] == null) {
                    daysOfWeek[i] = MclinicRegisterViewModel.ScheduleItem(i, "09:00", "18:00", false)
                }
            }
            days.postValue(daysOfWeek)
            val starts = items.filter { it.selected }.map { it.start }.distinct()
            val ends = items.filter { it.selected }.map { it.end }.distinct()
            if (starts.size > 1 || ends.size > 1) {
                scheduleCustom.postValue(true)
            } else {
                scheduleCustom.postValue(false)
                selectedStartTime?.postValue(starts.firstOrNull()?.substring(0, 5))
                selectedEndTime?.postValue(ends.firstOrNull()?.substring(0, 5))
            }
        }


        // Keys entries by weekDayId, which must be non-null, and trims times to their first five
        // characters, marks them selected and keeps the schedule id. A duplicate day keeps the
        // last entry. Days 1–7 without an entry get unselected 09:00–18:00 defaults, so a null
        // list yields seven defaults.
        fun schedulesToInternal(profileSchedules: List<ProfileSchedule>?): MutableMap<Int, MclinicRegisterViewModel.ScheduleItem> {
            val daysOfWeek: MutableMap<Int, MclinicRegisterViewModel.ScheduleItem> =
                profileSchedules?.associate {
                    it.weekDayId!! to MclinicRegisterViewModel.ScheduleItem(
                        it.weekDayId!!,
                        it.scheduleStart.substring(0, 5),
                        it.scheduleEnd.substring(0, 5),
                        true, it.id
                    )
                }?.toMutableMap() ?: mutableMapOf()
            for (i in 1..7) {
                if (daysOfWeek[i] == null) {
                    daysOfWeek[i] = MclinicRegisterViewModel.ScheduleItem(i, "09:00", "18:00", false)
                }
            }
            return daysOfWeek
        }
    }

}
