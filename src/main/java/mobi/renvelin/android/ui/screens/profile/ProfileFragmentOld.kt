/*
 * Shows and edits a doctor's profile: specializations, education, schedule, avatar, practice
 * details, invite and loyalty blocks, support contacts and legal texts. All profile state lives in
 * ProfileViewModelOld; the fragment binds it to views, opens other screens with argument bundles,
 * and merges the results those screens send back through fragment-result listeners. Edits stay in
 * the ViewModel's LiveData until Save, which first checks that every required education type has
 * an entry. While the profile is on moderation (onModeration == 1), editing entry points show a
 * "profile is being checked" dialog instead of opening editors.
 */
package mobi.renvelin.android.ui.screens.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import beta.framework.android.FrameworkLoader
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen.AGREEMENT_VIEW
import mobi.renvelin.android.controls.screencontrols.Screen.AGREEMENT_VIEW_OLD
import mobi.renvelin.android.controls.screencontrols.Screen.MCLINIC_IMAGE_PICKER
import mobi.renvelin.android.controls.screencontrols.Screen.MCLINIC_MY_DOCTOR_REVIEWS
import mobi.renvelin.android.controls.screencontrols.Screen.MCLINIC_SCHEDULE_EDIT
import mobi.renvelin.android.controls.screencontrols.Screen.MCLINIC_SPECIALIZATIONS_PICKER
import mobi.renvelin.android.controls.screencontrols.Screen.MCLINIC_START_FRAGMENT
import mobi.renvelin.android.controls.screencontrols.Screen.MCLINIC_STEP3_INSTITUTION
import mobi.renvelin.android.controls.screencontrols.Screen.NOTIFICATION_WEB
import mobi.renvelin.android.controls.screencontrols.Screen.PHONE_EDIT
import mobi.renvelin.android.controls.screencontrols.Screen.SQ_PROFILE
import mobi.renvelin.android.controls.screencontrols.Screen.USER_DOCUMENT_SET
import mobi.renvelin.android.databinding.FragmentProfileBinding
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.agreement.AgreementViewFragment
import mobi.renvelin.android.ui.screens.agreement.data.AgreementType
import mobi.renvelin.android.ui.screens.mclinic.MclinicDoctorReviewsFragment
import mobi.renvelin.android.ui.screens.mclinic.UserDocumentExamplesFragment
import mobi.renvelin.android.ui.screens.mclinic.adapter.MclinicEducationalTypeAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.SpinnerUtils
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.dialog.createDialog
import mobi.renvelin.android.ui.screens.profile.adapter.SpecializationAdapter
import mobi.renvelin.android.utils.LinkGenerator
import mobi.renvelin.android.utils.MGeneralUtils
import mobi.renvelin.android.utils.SPManager

class ProfileFragmentOld : BaseFragment<FragmentProfileBinding>() {

    /**
     * The support phone number is used by the dial button further down.
     */
    companion object {
        const val DA_SUPPORT_PHONE: String = "+10005550101"
        const val DA_SUPPORT_EMAIL: String = "support@support.example"

        const val DA_SAMPLES_INFO_PHONE: String = "+10005550102"
        const val DA_SAMPLES_INFO_EMAIL: String = "sample_info@support.example"
    }

    override val layoutRes: Int get() = R.layout.fragment_profile
    /**
     * The ViewModel is scoped to this fragment, so it outlives view recreation. It carries the
     * user, unsaved edits and the fakeId counter across those recreations.
     */
    private val vm by viewModels<ProfileViewModelOld>()

    /**
     * Bottom sheet for one institution row, reached only from an adapter item. Those items are
     * built from a non-null institution list, so the list is loaded whenever this sheet can open.
     */
    private fun showDialog(educationalInstitution: EducationalInstitution) {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetMenuTheme)
        val view = layoutInflater.inflate(R.layout.botton_sheet_visit_confirm, null)
        view.findViewById<AppCompatButton>(R.id.educationEditButton)
            .setOnSingleClickListener {
                // This is null if the user or profile is not loaded yet, and it is passed on as
                // null in the bundle.
                val profileId = vm.user.value?.profile?.id
                // The edit result comes back under "Mc3Institution" and is merged by the listener
                // in setupEducation.
                loadScreen(
                    MCLINIC_STEP3_INSTITUTION,
                    bundleOf(
                        Pair("profile_id", profileId),
                        Pair("institution_type_id", educationalInstitution.educationalInstitutionTypeId),
                        Pair("arg_institution", educationalInstitution)
                    )
                )
                dialog.dismiss()
            }

        view.findViewById<AppCompatButton>(R.id.educationDeleteButton)
            .setOnSingleClickListener {
                // This removes the first element equal to the given institution, so the match
                // depends on the entity's equals().
                val list = vm.educationalInstitutions.value!!.toMutableList().apply {
                    this.removeAt(this.indexOf(educationalInstitution))
                }
                // postValue delivers the new list on the main thread later; the observer in
                // setupEducation then regroups it into the adapter.
                vm.educationalInstitutions.postValue(list)
                dialog.dismiss()
            }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // These are data-binding variables used by the layout's expressions.
        binding.vm = vm
        binding.tcEnabled = FrameworkLoader.getTeleclinicaEnabled()

        // The profile is loaded only when the ViewModel has none. A view recreated over a retained
        // ViewModel therefore keeps unsaved edits, which would otherwise be replaced by
        // loadProfile, the same call that Cancel changes uses.
        if (vm.user.value == null) {
            vm.loadProfile()
        }
        binding.title.appBarTitle.text = getString(R.string.mclinic_my_profile)

        // Настройка списка специализаций
        val specializationAdapter = SpecializationAdapter()
        binding.profileSpecializationRv.adapter = specializationAdapter

        // Обновления данных
        val selectedSpecializationsLiveData = vm.selectedSpecializations
        selectedSpecializationsLiveData.observe(viewLifecycleOwner) {
            specializationAdapter.submitList(it)
        }
        // The spinners are set up only after the profile has loaded, because their option lists
        // and selected values come from it. Each true emission runs the setup again.
        vm.profileLoaded.observe(viewLifecycleOwner) {
            if (it) {
                // Labels come from title, and items are matched by id. The second argument may be
                // null when nothing is selected, so null never equals an item's id.
                SpinnerUtils.setupSpinner(this, vm.doctorCategories, vm.doctorCategory, binding.doctorCategorySpinner,
                    { item -> item.title }, { first, second -> first.id == second?.id })
                SpinnerUtils.setupSpinner(this, vm.scienceDegrees, vm.scienceDegree, binding.scienceDegreeSpinner,
                    { item -> item.title }, { first, second -> first.id == second?.id })
                SpinnerUtils.setupSpinner(this, vm.ageGroups, vm.ageGroup, binding.ageSpinner,
                    { item -> item.title }, { first, second -> first.id == second?.id })

                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // With current year Y this yields Y, Y-1 … Y-100, which is 101 strings, newest
                // first.
                val years = (currentYear downTo currentYear - 100).map { it.toString() }.toMutableList()
                val chooseYearText = getString(
                    R.string.mclinic_institution_choose_year
                )

                // The placeholder now sits at position 0, so the list has 102 entries. indexOf
                // returns -1 when startYear is null or outside the range. The callback stores
                // whichever string is chosen, including the placeholder.
                years.add(0, chooseYearText)
                SpinnerUtils.setupSimpleSpinner(requireContext(), years, binding.startPracticeYear,
                    years.indexOf(vm.startYear.value)) { position ->
                    vm.startYear.value = years[position]
                }

                // On moderation the spinners are disabled, so their values cannot change before
                // the check ends.
                if (vm.user.value?.profile?.onModeration == 1) {
                    binding.apply {
                        doctorCategorySpinner.isEnabled = false
                        scienceDegreeSpinner.isEnabled = false
                        ageSpinner.isEnabled = false
                        this.startPracticeYear.isEnabled = false
                    }
                }

                // Tapping these wrapper views shows the profile-checking dialog.
                listOf(
                    binding.ageGroupGroupView,
                    binding.beginningOfMedicalPacticeGroupView,
                    binding.categoryGroupView,
                    binding.degreeGroupView,
                    binding.aboutTextView
                ).forEach { item ->
                    item.setOnSingleClickListener {
                        showDialogProfileChecking()
                    }
                }
            }
        }

        // Образование
        setupEducation()

        // Версия приложения
        binding.versionView.text = getString(R.string.profile_renvelin_version, FrameworkLoader.getAppVersion())
        binding.reviewsButton.setOnSingleClickListener {
            // This requires a loaded user with a profile; otherwise the !! throws.
            val user = vm.user.value!!
            loadScreen(MCLINIC_MY_DOCTOR_REVIEWS,
                MclinicDoctorReviewsFragment.createArgs(user.profile!!.id))
        }

        // Настройка кнопок
        binding.title.backBtn.setOnSingleClickListener { popScreens(1) }

        // visibleExpandBlock holds the key of the single expanded block. If "loyalty" is open and
        // the invite button is tapped, the value becomes "invite". Tapping the invite button again
        // sets it to null, so at most one of invite, loyalty and feedback is expanded.
        binding.shareOpenButton.setOnClickListener {
            if(vm.visibleExpandBlock.value == "invite") vm.visibleExpandBlock.value = null
            else vm.visibleExpandBlock.value = "invite"
        }
        binding.loyaltyOpenButton.setOnClickListener {
            if(vm.visibleExpandBlock.value == "loyalty") vm.visibleExpandBlock.value = null
            else vm.visibleExpandBlock.value = "loyalty"
        }

        binding.share.setOnSingleClickListener {
            // The code is fetched asynchronously. Sharing happens in the inviteLinkDone observer
            // below, not here.
            vm.loadInviteCode()
        }
        vm.inviteLinkDone.observe(viewLifecycleOwner) {
            if (it != null) {
                // The message combines the value emitted by the ViewModel with the invite link
                // stored in SPManager's saved user.
                MGeneralUtils.shareLink(context,
                    getString(R.string.shareMsg, it, SPManager.getUser().inviteLink))
            }
        }
        binding.info.setOnSingleClickListener {
            loadScreen(NOTIFICATION_WEB, NOTIFICATION_WEB.createBundleArgs(LinkGenerator.newUrlBringFriend(),
                context?.getString(R.string.conditions)))
        }
        binding.copy.setOnSingleClickListener { }

        binding.termsAndConditions.setOnSingleClickListener {
            loadScreen(AGREEMENT_VIEW, AgreementViewFragment.createArgs(AgreementType.GENERAL.type))
        }

        binding.privacyPolicy.setOnSingleClickListener {
            loadScreen(AGREEMENT_VIEW, AgreementViewFragment.createArgs(AgreementType.PERSONAL_DATA.type))
        }

        binding.feedbackOpenButton.setOnClickListener {
            if(vm.visibleExpandBlock.value == "feedback") vm.visibleExpandBlock.value = null
            else vm.visibleExpandBlock.value = "feedback"
        }

        binding.phone.setOnSingleClickListener {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
                DA_SUPPORT_PHONE, null))
            requireActivity().startActivity(intent)
        }
        binding.qrOpenButton.setOnSingleClickListener {
            loadScreen(SQ_PROFILE, null)
        }
        binding.phoneChangeClickArea.setOnSingleClickListener {
            loadScreen(PHONE_EDIT, null)
        }
        setupLogout()
        setupSpecializations()
        setupSchedule()

        setupAvatar()

        binding.saveButton.setOnSingleClickListener {
            // For each type with required == 1 there must be at least one institution with that
            // type id. For example, with required type A and optional type B, a list holding only
            // B entries fails on A. If the type list is null, no check runs and saving proceeds.
            vm.educationalInstitutionTypes.value?.forEach { type ->
                if (type.required == 1) {
                    val institutions = vm.educationalInstitutions.value
                        ?.filter { i -> i.educationalInstitutionTypeId == type.id }
                    if (institutions.isNullOrEmpty()) {
                        val error = getString(
                            R.string.mclinic_educational_type_required_at_least_one,
                            type.translation.title
                        )
                        DialogHelper.createValidationDialog(requireContext(), error)
                        // This returns from the click lambda at the first missing type, so only
                        // one error is shown and save is skipped.
                        return@setOnSingleClickListener
                    }
                }
            }
            vm.save(true)
        }

        binding.cancelAllChangesButton.setOnSingleClickListener {
            // The non-empty callback reloads the profile through loadProfile.
            DialogHelper.createDialog(requireContext(), getString(R.string.profile_cancel_changes_confirm),
                R.string.yes, R.string.no, {}, { vm.loadProfile() })
        }

        vm.saveProgress.observe(viewLifecycleOwner) {
            binding.saveButton.showProgress(it)
        }

        binding.tncButton.setOnSingleClickListener {
            loadScreen(AGREEMENT_VIEW_OLD, bundleOf("arg_type_id" to 4))
        }

        binding.joinTcButton.setOnSingleClickListener {
            loadScreen(MCLINIC_START_FRAGMENT)
        }

        // This opens the document examples screen with the "fishka" set.
        binding.documentsFishka.setOnClickListener { loadScreen(USER_DOCUMENT_SET,
            UserDocumentExamplesFragment.createArgs("fishka")) }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setupAvatar() {
        // While the profile is on moderation the photo cannot be changed. Otherwise the picker
        // opens with the current avatar path preselected and cropping on.
        binding.avatarHolder.setOnSingleClickListener {
            if (vm.user.value?.profile?.onModeration == 1) {
                showDialogProfileChecking()
            } else {
                loadScreen(
                    MCLINIC_IMAGE_PICKER, bundleOf(
                        "appbar.title" to getString(R.string.mclinic_profile_pick_photo),
                        "title" to getString(R.string.mclinic_profile_pick_photo),
                        "subtitle" to "",
                        "arg_picked" to vm.avatar.value?.path,
                        "arg_crop_enabled" to true
                    )
                )
            }
        }

        // The picker returns the new image under "image". That key must be present, because !!
        // throws on a missing value.
        setFragmentResultListener("res.picture") { resultKey, bundle ->
            if (resultKey == "res.picture") {
                val newPoster = bundle.getString("image")!!
                vm.updateAvatar(newPoster)
            }
        }
    }

    private fun setupLogout() {
        binding.logoutBtn.setOnSingleClickListener {
            requireContext().createDialog(getString(R.string.warnLogout), R.string.btn_yes, R.string.btn_no,
                { }, { vm.logout() })
        }
        vm.logoutProgress.observe(viewLifecycleOwner) {
            binding.logoutBtn.showProgress(it)
        }
    }

    private fun setupSchedule() {
        binding.editScheduleClickArea.setOnSingleClickListener {
            val bundle = Bundle()
            // The schedule map's values are sent as a parcelable list; an unloaded schedule sends
            // an empty one.
            bundle.putParcelableArrayList("list", ArrayList(vm.days.value?.values ?: emptyList()))
            // This requires a loaded user and profile.
            bundle.putInt("profile_id", vm.user.value!!.profile!!.id)
            loadScreen(MCLINIC_SCHEDULE_EDIT, bundle)
            // The listener is registered on every tap. A new registration for the same key
            // replaces the earlier one, so any result triggers a single full profile reload.
            setFragmentResultListener("result_key") { _, _ ->
                vm.loadProfile()
            }
        }
    }

    private fun setupEducation() {
        // The first callback handles "add" for a type row, where type.key is the education type.
        // The second handles a tap on an existing institution. Both are blocked during moderation.
        val educationalTypeAdapter = MclinicEducationalTypeAdapter({ type ->
            if (vm.user.value?.profile?.onModeration == 1) {
                showDialogProfileChecking()
            } else {
                val profileId = vm.user.value?.profile?.id
                loadScreen(MCLINIC_STEP3_INSTITUTION,
                    bundleOf("profile_id" to profileId, "institution_type_id" to type.key.id))
            }
        }, { item ->
            if (vm.user.value?.profile?.onModeration == 1) {
                showDialogProfileChecking()
            } else {
                showDialog(item)
            }
        })

        binding.educationalTypeRv.adapter = educationalTypeAdapter

        // Группировка учреждений по типам образования
        vm.educationalInstitutions.observe(viewLifecycleOwner) { list ->
            val types = vm.educationalInstitutionTypes.value ?: emptyList()
            // associateWith keeps the order of the types list and gives every type an entry, empty
            // if nothing matches. For example, types [A, B] and institutions [a1(B)] give A→[] and
            // B→[a1]. Institutions whose type id is missing from the types list are not shown. If
            // the types are not loaded yet, the adapter gets nothing.
            val grouped = types.associateWith { type ->
                list?.filter { it.educationalInstitutionTypeId == type.id } ?: emptyList()
            }
            educationalTypeAdapter.submitList(grouped.entries.toMutableList())
            educationalTypeAdapter.notifyDataSetChanged()
        }

        setFragmentResultListener("Mc3Institution") { resultKey, bundle ->
            if (resultKey == "Mc3Institution") {
                // The step-3 screen must put the institution under "res_institution"; a missing
                // value throws.
                val institution = bundle.getParcelable<EducationalInstitution>(
                    "res_institution")!!
                val types = vm.educationalInstitutionTypes.value
                val typeModel = types?.find { it.id == institution.educationalInstitutionTypeId }

                // The type object is attached here so grouping and display have it. It is null if
                // the type id is unknown.
                val modified = institution.copy(type = typeModel)

                val newList = vm.educationalInstitutions.value?.toMutableList()
                    ?: mutableListOf()

                // A saved entry, one with a server id, is replaced in place by id. If no element
                // has that id, the list stays unchanged.
                if (modified.id != null) {
                    val index = newList.indexOfFirst { it.id == modified.id }
                    if (index != -1) {
                        newList.removeAt(index)
                        newList.add(index, modified)
                    }
                } else if (modified.fakeId != null) {
                    val index = newList.indexOfFirst { it.fakeId == modified.fakeId }
                    if (index != -1) {
                        newList.removeAt(index)
                        newList.add(index, modified)
                    }
                } else {
                    // This is a new institution. The counter starts at 0, so the first one added
                    // gets fakeId 1, then 2, and so on. The counter lives in the ViewModel with
                    // the list, so a new fragment instance carries on from it.
                    vm.fakeId++
                    modified.fakeId = vm.fakeId
                    newList.add(modified)
                }

                // Posting the whole new list makes the observer above regroup and redraw it.
                vm.educationalInstitutions.postValue(newList)
            }
        }
    }

    private fun setupSpecializations() {
        binding.specializationClickArea.setOnSingleClickListener {
            // During moderation the checking dialog is shown instead of opening the picker.
            if (vm.user.value?.profile?.onModeration == 1) {
                showDialogProfileChecking()
            } else {
                val status = vm.user.value?.profile?.status

                // Выбор специализаций открывается только при status == 50
                if (status == 50) {
                    val selected = vm.selectedSpecializations.value?.map { spec -> spec.id }
                    // The user's main specialization is force-selected in the picker, or id 0 if
                    // it has none. At most 5 specializations can be selected in total.
                    val defaultId = vm.user.value!!.specialization.id ?: 0
                    loadScreen(
                        MCLINIC_SPECIALIZATIONS_PICKER, bundleOf(
                            "arg_title"
                                    to getString(R.string.mclinic_reg_step2_speciality_title),
                            "arg_list" to vm.specializations.value,
                            "arg_selected_ids" to selected,
                            "arg_selected_force_ids" to arrayListOf(defaultId),
                            "arg_max_selected" to 5,
                            "arg_max_selected_msg"
                                    to getString(R.string.mclinic_profile_max_specializations_error),
                            "arg_result_key" to "spec_res"
                        )
                    )
                }
            }
        }
        // Returned ids are mapped back to the loaded specialization objects in the returned order.
        // Ids not found are dropped, and a result without "ids" clears the selection.
        setFragmentResultListener("spec_res") { resultKey, bundle ->
            if (resultKey == "spec_res") {
                vm.selectedSpecializations.postValue(
                    bundle.getIntegerArrayList("ids")
                        ?.mapNotNull { id -> vm.specializations.value?.find { it.id == id } }
                        ?: emptyList()
                )
            }
        }
    }

    /**
     * This is shared by every edit entry point that is blocked while the profile is on moderation.
     */
    fun showDialogProfileChecking() {
        DialogHelper.createValidationDialog(
            requireContext(),
            getString(R.string.profile_edit_not_possible_while_checking)
        )
    }
}
