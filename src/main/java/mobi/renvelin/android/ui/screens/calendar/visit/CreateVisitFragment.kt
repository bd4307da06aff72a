/*
 * Hosts the Compose screen for creating a visit or a product discussion, and connects it to
 * `CreateVisitViewModel`, the pickers and screen navigation. `onCreateView` reads the fragment
 * arguments once to seed the view model, either with a date or with an invited doctor in
 * discussion mode, and then clears them. The composed UI collects the view model's state and
 * writes each edit back into it. Results from other screens arrive in `onViewCreated` through
 * fragment result listeners and through `DiscussionManager.selectedPresentation`. The `created`
 * and `error` observers there decide when the screen closes after saving.
 */
package mobi.renvelin.android.ui.screens.calendar.visit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.calendar.CreateVisitScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.DiscussionManager
import mobi.renvelin.android.utils.MGeneralUtils

class CreateVisitFragment: BaseComposeFragment() {

    /**
     * Scoped to this fragment by `viewModels()`, so edited fields survive a configuration change
     * while the arguments are not applied a second time.
     */
    private val vm: CreateVisitViewModel by viewModels()
    // Time of the last picker dialog shown, used to ignore repeated taps within dialogPickerDelay ms
    private var dialogPickerLastShown: Long = 0
    /**
     * One window shared by both pickers, so a time tap within 1000 ms of opening the date picker
     * is ignored as well.
     */
    private var dialogPickerDelay = 1000

    companion object {
        private const val ARG_DATE = "date"
        const val KEY_DOCTOR = "doctor"
        /**
         * Stored under its own name as a marker; only its presence is checked when arguments are
         * read.
         */
        const val KEY_DISCUSSION = "KEY_DISCUSSION"
        const val DOCTOR_REQUEST_KEY = "visit_doctor"
        /**
         * The date goes in as a `Serializable` and is cast back to `LocalDate` in `onCreateView`.
         */
        fun createBundle(date: LocalDate): Bundle {
            val args = Bundle()
            args.putSerializable(ARG_DATE, date)
            return args
        }
        /**
         * Marks the screen as a discussion and carries the invited doctor as a `Parcelable`.
         */
        fun createDiscussionBundle(doctor: User): Bundle {
            val args = Bundle()
            args.putString(KEY_DISCUSSION, KEY_DISCUSSION)
            args.putParcelable(KEY_DOCTOR, doctor)
            return args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The date branch is checked first, so a bundle holding both a date and the discussion
        // marker opens a plain visit with that date.
        if (arguments?.getSerializable(ARG_DATE) != null) {
            vm.date.value = arguments?.getSerializable(ARG_DATE) as LocalDate? ?: LocalDate.now()
            // Clearing the arguments stops a later `onCreateView`, for example when returning from
            // the doctor list, from overwriting values the user has since changed.
            arguments?.clear()
        } else if (arguments?.getString(KEY_DISCUSSION) != null) {
            val doctor = arguments?.getParcelable<User>(KEY_DOCTOR)
            vm.isDiscussion = true
            // Discussion mode preselects visit type 4 and records the invited doctor from the
            // bundle, which may be null.
            vm.visitType.value = 4
            vm.invitedDoctor.value = doctor
            arguments?.clear()
        }

        val view = ComposeView(requireContext())
        // The composition is tied to the view lifecycle rather than the fragment, so it is
        // disposed when the view is torn down while another screen is on top.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )

        view.setContent {
            val type by vm.visitType.collectAsState()
            val notes by vm.notes.collectAsState()
            val date by vm.date.collectAsState()
            val time by vm.time.collectAsState()
            val doctor by vm.doctor.collectAsState()
            val invitedDoctor by vm.invitedDoctor.collectAsState()
            val duration by vm.duration.collectAsState()
            // `saveProgress` is `LiveData` rather than a flow, so it needs an explicit initial
            // value of false.
            val saveProgress: Boolean by vm.saveProgress.observeAsState(false)
            val discussionType: String? by vm.discussionType.collectAsState()
            CreateVisitScreen(
                onBackClick = {
                    popScreens(1)
                },
                doctor = doctor,
                invitedDoctor = invitedDoctor,
                onDoctorClick = {
                    loadScreen(Screen.DOCTOR_LIST)
                },
                visitType = type,
                onVisitTypeChanged = { vm.visitType.value = it},
                date = date,
                time = time,
                duration = duration,
                onSetDuration = { vm.duration.value = it },
                notes = notes,
                onNotesChanged = { vm.notes.value = it },
                onDateClick = {
                    showDatePickerDialog()
                },
                onTimeClick = {
                    showTimePickerDialog()
                },
                onCreateClick = {
                    if(vm.isDiscussion) {
                        // `validateAndCreate` gates saving: on failure only an info dialog
                        // appears. On success `save` runs, and the outcome is reported later
                        // through the `created` or `error` observers.
                        if (!vm.validateAndCreate()) {
                            DialogHelper.createInfoDialog(
                                requireContext(),
                                getString(R.string.visit_error_mandatory_not_filled)
                            )
                        } else {
                            vm.save()
                        }
                    } else {
                        if (!vm.validateAndCreate()) {
                            DialogHelper.createInfoDialog(
                                requireContext(),
                                getString(R.string.visit_error_mandatory_not_filled)
                            )
                        } else {
                            vm.save()
                        }
                    }
                },
                saveProgress = saveProgress,
                isDiscussion = vm.isDiscussion,
                onDiscussionClick = {
                    loadScreen(Screen.DISCUSS_PRODUCTS_LIST)
                },
                discussion = discussionType,
                onMaterialClick = {
                    with(vm.discussionType.value) {
                        // A non-null `discussionType` means a presentation was picked through the
                        // `spec_result` listener. Otherwise the user is sent to the product list
                        // to pick one first.
                        if (this != null) {
                            val template = DiscussionManager.selectedPresentation
                            // A presentation with a null or empty image list gets a dialog instead
                            // of an empty slide screen.
                            if(template?.imagesList.isNullOrEmpty()) {
                                DialogHelper.createInfoDialog(requireContext(),
                                    getString(R.string.no_slides_in_presentation)) {}
                            } else {
                                val id = template?.id
                                val name = template?.itemTitle
                                val images = template?.imagesList
                                val batch = template?.generateBatch()
                                // The slide screen receives the images, title, id and generated
                                // batch of the shared selected presentation, with a last argument
                                // of 0.
                                loadScreen(
                                    Screen.MATERIAL_PRESENTATION,
                                    Screen.MATERIAL_PRESENTATION.createBundleArgs(
                                        images, name, id, batch, 0
                                    )
                                )
                            }
                        } else loadScreen(Screen.DISCUSS_PRODUCTS_LIST)
                    }
                },
                onTextPresentationClick = {
                    with(vm.discussionType.value) {
                        if (this != null) {
                            val template = DiscussionManager.selectedPresentation
                            val name = template?.presentation?.presentationTranslation?.title
                            val desc =
                                template?.presentation?.presentationTranslation?.description
                            // Title and description go under the `name` and `description` keys.
                            // Either may be null when the presentation or its translation is
                            // missing.
                            val bundle = bundleOf()
                            bundle.putString("name", name)
                            bundle.putString("description", desc)
                            loadScreen(Screen.DISCUSSION_DESC, bundle)
                        } else loadScreen(Screen.DISCUSS_PRODUCTS_LIST)
                    }
                },
            )
        }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        vm.created.observe(viewLifecycleOwner) {
            // False emissions are ignored, so only a successful save shows the toast and pops this
            // screen.
            if (!it) return@observe
            MGeneralUtils.showToast(
                requireContext(), R.string.visit_created
            )
            popScreens(1)
        }

        setFragmentResultListener(DOCTOR_REQUEST_KEY) { requestKey, bundle ->
            if (requestKey == DOCTOR_REQUEST_KEY) {
                val doctor = bundle.getParcelable<User>(KEY_DOCTOR)
                // The picked doctor is stored even when they may not take VC visits; the dialog
                // below only warns.
                vm.doctor.value = doctor

                // The warning appears only when the doctor is non-null, lacks `isAllowVcVisit`,
                // and the current visit type counts as VC according to `isVCVisitType`.
                if (doctor != null && !doctor.isAllowVcVisit
                    && CreateVisitViewModel.isVCVisitType(vm.visitType.value)) {
                    DialogHelper.createInfoDialog(
                        requireContext(),
                        getString(R.string.user_not_allowed_vc)
                    )
                }
            }
        }
        setFragmentResultListener("spec_result") { requestKey, _ ->
            if (requestKey == "spec_result") {
                // This result carries no data; the choice is read from the shared
                // `DiscussionManager`. A null presentation resets `discussionType` to null, which
                // sends later material clicks back to the product list.
                val template = DiscussionManager.selectedPresentation
                vm.discussionType.value = template?.presentation?.presentationTranslation?.title
            }
        }

        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }

    private fun showDatePickerDialog() {
        // Example: last shown at 10,000 ms and tapped again at 10,400 gives a difference of 400,
        // which is under 1000, so the tap is dropped. `abs` also treats a clock moved back by less
        // than the delay as inside the window.
        if(abs(System.currentTimeMillis() - dialogPickerLastShown) < dialogPickerDelay) {
            return
        }
        dialogPickerLastShown = System.currentTimeMillis()

        val datePickerDialog = DatePickerDialog.newInstance(
            { view, year, monthOfYear, dayOfMonth ->
                view.dismiss()
                // The picker counts months from 0, so `monthOfYear` 0 becomes January (1). The
                // initial values subtract 1 for the same reason.
                vm.date.value = LocalDate.of(
                    year, monthOfYear + 1, dayOfMonth)
            },
            vm.date.value.year,
            vm.date.value.monthValue - 1,
            vm.date.value.dayOfMonth
        )
        // Dates are limited to the range from today to five years ahead, both taken from the
        // current time when the dialog opens.
        datePickerDialog.minDate = Calendar.getInstance()
        datePickerDialog.maxDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, 5)
        }
        datePickerDialog.accentColor = RenvelinTheme.colors.mint.toArgb()
        // The picker's locale is fixed to Ukrainian rather than following the device setting.
        datePickerDialog.locale = Locale("uk")
        datePickerDialog.show(childFragmentManager, "DatePickerDialog")
    }

    private fun showTimePickerDialog() {
        if(abs(System.currentTimeMillis() - dialogPickerLastShown) < dialogPickerDelay) {
            return
        }
        dialogPickerLastShown = System.currentTimeMillis()

        val timePickerDialog = TimePickerDialog.newInstance(
            { view, hourOfDay, minute, second ->
                view.dismiss()

                // Applies only when the chosen date is today. Example: at 14:55 the cutoff is
                // 15:05, so choosing 15:00 shows a toast and leaves the time unchanged, while
                // 15:05 is accepted.
                val now = LocalTime.now().plusMinutes(10)
                val selected = LocalTime.of(hourOfDay, minute)

                if(LocalDate.now().isEqual(vm.date.value) && selected.isBefore(now)) {
                    MGeneralUtils.showToast(requireContext().getString(R.string.wrong_time))
                    return@newInstance
                }

                vm.time.value = LocalTime.of(hourOfDay, minute)
            },
            vm.time.value.hour,
            vm.time.value.minute, true
        )
        // Only times returned by `ChangeTimeController.generateAvailableTimes()` can be picked,
        // whatever the initial hour and minute are.
        timePickerDialog.setSelectableTimes(ChangeTimeController.generateAvailableTimes())
        timePickerDialog.accentColor = RenvelinTheme.colors.mint.toArgb()
        timePickerDialog.show(childFragmentManager, "TimePickerDialog")
    }
}
