/*
 * Shows one video-consultation visit in Compose and runs its actions: accept, cancel, change time,
 * reactivate, questionnaire and starting a video call. The visit arrives in the fragment arguments
 * and is written into the view model. The UI then recomposes from the view model's StateFlows and
 * LiveData, and one-off results such as a cancel, a join or a conflict prompt come back through
 * LiveData observed in onViewCreated. A call goes from checkPermissionsAndStartCall to the
 * permission launcher registered in onCreate, then to vm.startVideoCall; the actual join happens
 * when vm.joinLd emits. The "args_auto_call" argument makes onStart request a call once.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import beta.framework.android.util.TimeUtils
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.calls.VCManager
import mobi.renvelin.android.constants.Permissions
import mobi.renvelin.android.constants.VisitStatus
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.services.call.CallNotificationService
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinTaskButton
import mobi.renvelin.android.ui.nuevo.visit.VisitViewScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.MGeneralUtils
import mobi.renvelin.android.utils.MTimeUtils
import mobi.renvelin.android.utils.SPManager

/**
 * The lifecycle order matters: onCreate registers the launcher before the fragment starts, as the
 * Activity Result API requires, and onCreateView fills vm.visit before onStart reads it with a
 * non-null assertion.
 */
class VisitVCFragment : BaseComposeFragment() {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not
     * leaving the screen.
     */
    private val vm: VisitViewModel by viewModels()
    private var autoCall = false //indicates if call must be initiated immediately after permissions are granted
    /**
     * The launcher is only assigned in onCreate, so before that point launching is a no-op through
     * the safe call.
     */
    private var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * The manager is read once, when the fragment instance is constructed, and may be null, which
     * is why most calls go through "?.".
     */
    private var vcManager: VCManager? = AppLoader.getVcManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On every creation the manager is initialised with the current context and then asked to
        // end a call before any new one can be started here.
        vcManager?.init(context)
        vcManager?.endCall(false)
        // The result callback runs after the system permission dialog closes. It clears the popup
        // flag that checkPermissionsAndStartCall set just before launching.
        permissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            CallNotificationService.isPermissionPopupShowing = false
            // `all` is true on an empty map, so a request that returns no entries is checked for
            // separately and counts as not granted.
            val allPermissionsGranted = permissions.isNotEmpty() && permissions.entries.all { it.value }
            if (allPermissionsGranted) {
                // The autoCall value comes from the field saved at launch time, because the result
                // callback cannot receive it as a parameter.
                vm.startVideoCall(autoCall, vcManager, requireContext())
            } else {
                // On denial the pending call is cancelled by visit id, or by -1 when there is no
                // visit. callProgress is then reset so the call button's spinner, switched on in
                // checkPermissionsAndStartCall, stops.
                AppLoader.getVcManager().cancelCall(vm.visit.value?.id ?: -1)
                DialogHelper.createValidationDialog(
                    requireContext(),
                    requireContext().getString(R.string.mclinic_permission_needed_video_and_audio)
                )
                vm.callProgress.value = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        vcManager?.onStart(context)
        // getBoolean returns false when the key is absent, so only screens opened with the flag
        // set to true auto-dial.
        if (!requireArguments().getBoolean("args_auto_call")) {
            return
        }
        // The flag is removed so that a later onStart, for example after returning from the
        // background, returns early instead of requesting the call again.
        requireArguments().remove("args_auto_call")
        val visit = vm.visit.value!!
        // The status rule is the same one that gates the call button, minus the same-day check.
        if ((visit.status == VisitStatus.ACCEPTED || visit.status == VisitStatus.STARTED) &&
            visit.partner.partnerUCC.notEndedAndNotCanceled()
        ) {
            checkPermissionsAndStartCall(true)
        }
    }

    override fun onStop() {
        vcManager?.removeCallback(callback)
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The argument visit is written on every view creation, so the screen shows that copy
        // first and reloadVisit then refreshes it.
        this.vm.visit.value = requireArguments().getParcelable("args_visit")!!
        vm.reloadVisit()
        return ComposeView(requireContext()).apply {
            // Disposal follows the view's lifecycle rather than the fragment's, so the composition
            // is torn down when the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                val visit by vm.visit.collectAsState()
                val acceptProgress by vm.acceptProgress.collectAsState()
                val cancelProgress by vm.cancelProgress.collectAsState()
                val callProgress by vm.callProgress.collectAsState()
                // loadProgress is LiveData, unlike the other StateFlows, so it needs
                // observeAsState with an initial false.
                val loadProgress by vm.loadProgress.observeAsState(false)
                val reactivateProgress by vm.reactivateProgress.collectAsState()
                val status = visit!!.status
                // The call button needs three things at once: the partner UCC neither ended nor
                // canceled, a status of ACCEPTED or STARTED, and the visit starting today. For
                // example, an ACCEPTED visit tomorrow gives canStartCall false, so the button is
                // hidden. A status outside the pair makes canStartCall true, but
                // canStartCallByStatus is already false.
                val canStartCallByStatus = visit!!.partner.partnerUCC.notEndedAndNotCanceled()
                        && (status == VisitStatus.ACCEPTED || status == VisitStatus.STARTED)
                val canStartCall = (status != VisitStatus.ACCEPTED && status != VisitStatus.STARTED) || visit!!.isStartToday()
                val callButtonVisible = canStartCallByStatus && canStartCall
                // Raw status codes are compared here. Accept shows only for code 0, while cancel
                // and change time show for 0, 1 or 2.
                val acceptButtonVisible = visit!!.status in listOf(0)
                val cancelButtonVisible =
                    visit!!.status in listOf(0, 1, 2)
                val editButtonVisible =
                    visit!!.status in listOf(0, 1, 2)

                val isMedpred = SPManager.getSpecialization().isMedpred()
                // For the Medpred specialization the questionnaire opens only while the visit is
                // STARTED. For any other specialization it depends on the partner UCC being ended.
                val questionnaireFeatureEnabled = if (SPManager.getSpecialization().isMedpred()) {
                    visit!!.status == VisitStatus.STARTED
                } else {
                    visit!!.partner.partnerUCC.isEnded
                }

                // Reactivation is offered only for an ENDED visit whose partner UCC is still open,
                // and never for Medpred.
                val reactivateButtonVisible =
                    visit!!.status == VisitStatus.ENDED &&
                            !visit!!.partner.partnerUCC.isEnded &&
                            !isMedpred

                // This one locale drives both the weekday and month names in the date pattern and
                // the title-casing of the first letter.
                val ukrainianLocale = java.util.Locale("uk")

                VisitViewScreen(
                    progress = loadProgress,
                    discussion = null,
                    onMaterialClick = {},
                    onPresentationClick = {},
                    onTextPresentationClick = {},
                    onBackClick = { popScreens(1) },
                    status = stringResource(visit!!.statusRes),
                    mainImageRes = visit!!.mainIcon,
                    statusImageRes = visit!!.statusIcon,
                    color = visit!!.statusColorRes,
                    doctor1 = visit!!.patientOrPartnerName1,
                    doctor2 = visit!!.patientOrPartnerName2,
                    timeFrame = MTimeUtils.formatTimeRange(visit!!.timeFromMillis, visit!!.timeToMillis),
                    visitType = stringResource(visit!!.visitTypeString),
                    date = Instant.ofEpochMilli(visit!!.timeFrom * 1000)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                        .format(
                            DateTimeFormatter.ofPattern(
                                "EEEE • dd MMM yyyy",
                                ukrainianLocale
                            )
                        )
                        .let { it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(ukrainianLocale) else c.toString() } },
                    onChangeTime = {
                        if (SPManager.getSpecialization().isMpBlocked()) {
                            // When isMpBlocked holds, this and the call, accept and cancel
                            // handlers all show the same info dialog in place of their action.
                            DialogHelper.createInfoDialog(
                                requireContext(),
                                getString(R.string.visits_only_through_crm)
                            ) {}
                        } else {
                            loadScreen(
                                Screen.CHANGE_VISIT_TIME,
                                Screen.CHANGE_VISIT_TIME.createBundleArgs(visit!!)
                            )
                        }
                    },
                    changeTimeVisible = editButtonVisible,
                ) {
                    if (callButtonVisible) {
                        // BoxWithConstraints supplies maxWidth. Screens up to 360dp wide get no
                        // side padding, and wider ones get 36dp on each side; the same rule
                        // repeats for every button group below.
                        BoxWithConstraints {
                            RenvelinButton(
                                stringResource(R.string.visit_call),
                                onClick = {
                                    if (SPManager.getSpecialization().isMpBlocked()) {
                                        DialogHelper.createInfoDialog(
                                            requireContext(),
                                            getString(R.string.visits_only_through_crm)
                                        ) {}
                                    } else {
                                        // The status is checked again at click time against the
                                        // current state value, not the one captured when the
                                        // button was composed.
                                        if (visit!!.status == VisitStatus.ACCEPTED ||
                                            visit!!.status == VisitStatus.STARTED
                                        ) {
                                            // false marks the call as user-started, unlike the
                                            // onStart path, which passes true.
                                            checkPermissionsAndStartCall(false)
                                        }
                                    }
                                },
                                progress = callProgress,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = if (maxWidth <= 360.dp) 0.dp else 36.dp)
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    if (reactivateButtonVisible) {
                        BoxWithConstraints {
                            RenvelinButton(
                                stringResource(R.string.visit_reactivate),
                                onClick = { vm.reactivate() },
                                progress = reactivateProgress,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = if (maxWidth <= 360.dp) 0.dp else 36.dp)
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    BoxWithConstraints {
                        Row(
                            modifier = Modifier.padding(horizontal = if (maxWidth <= 360.dp) 0.dp else 36.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Accept and cancel each take weight 1f, so they split the row equally
                            // when both show. The spacer is added only between them.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                if (acceptButtonVisible) {
                                    RenvelinButton(
                                        stringResource(R.string.visit_accept),
                                        onClick = {
                                            if (SPManager.getSpecialization().isMpBlocked()) {
                                                DialogHelper.createInfoDialog(
                                                    requireContext(),
                                                    getString(R.string.visits_only_through_crm)
                                                ) {}
                                            } else {
                                                // Acceptance goes through ensureCrossVisit first.
                                                // When it posts to confirmDialog, the dialog's
                                                // second action calls vm.accept().
                                                vm.ensureCrossVisit()
                                            }
                                        },
                                        progress = acceptProgress,
                                        modifier = Modifier.weight(1f)
                                    )
                                }
                                if (acceptButtonVisible && cancelButtonVisible) {
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                                if (cancelButtonVisible) {
                                    RenvelinTaskButton(
                                        stringResource(R.string.visit_cancel),
                                        onClick = {
                                            if (SPManager.getSpecialization().isMpBlocked()) {
                                                DialogHelper.createInfoDialog(
                                                    requireContext(),
                                                    getString(R.string.visits_only_through_crm)
                                                ) {}
                                            } else {
                                                // A successful cancel arrives through vm.canceled,
                                                // whose observer shows a toast and closes the
                                                // screen.
                                                vm.cancel()
                                            }
                                        },
                                        progress = cancelProgress,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f)
                                    )
                                }
                            }
                        }
                    }
                    if (questionnaireFeatureEnabled) {
                        Spacer(modifier = Modifier.height(16.dp))
                        BoxWithConstraints {
                            RenvelinButton(
                                stringResource(R.string.fill_questionnaire),
                                onClick = {
                                    if (SPManager.getSpecialization().isMedpred()) {
                                        loadScreen(
                                            Screen.VISIT_IN_PROGRESS_MED_PRED,
                                            Screen.VISIT_IN_PROGRESS_MED_PRED.createBundleArgs(visit!!)
                                        )
                                    } else {
                                        loadScreen(
                                            Screen.QUESTIONNAIRE_DOCTOR,
                                            Screen.QUESTIONNAIRE_DOCTOR.createBundleArgs(visit!!.id)
                                        )
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = if (maxWidth <= 360.dp) 0.dp else 36.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * re-registered with a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
        // This registration is paired with removeCallback in onStop, using the same callback
        // instance.
        vcManager?.addCallback(callback)
        vm.confirmDialog.observe(viewLifecycleOwner) {
            // The emitted value supplies the time range and partner name for the title. Its millis
            // are turned into hours and minutes by TimeUtils.
            DialogHelper.createDialog(
                requireContext(),
                getString(
                    R.string.mclinic_visit_confirm_cross_time_title,
                    TimeUtils.convertUTCTimeToHoursMinutes(it.timeFromMillis),
                    TimeUtils.convertUTCTimeToHoursMinutes(it.timeToMillis),
                    it.partner.partner.fullName
                ),
                R.string.btn_yes,
                R.string.btn_no,
                {},
                { vm.accept() })
        }
        vm.canceled.observe(viewLifecycleOwner) { message ->
            MGeneralUtils.showToast(message)
            popScreens(1)
        }
        // The emitted value is ignored. The conference id, secret, visit id and partner name are
        // all read from the current vm.visit, together with the signed-in user's full name.
        vm.joinLd.observe(viewLifecycleOwner) {
            val visit = vm.visit.value!!
            vcManager!!.join(
                context,
                visit.id,
                visit.partner.partner.fullName,
                visit.vcConferenceId,
                SPManager.getUser().fullName,
                visit.vcConferenceSecret
            )
        }
        // resId is a string resource id resolved here into the dialog text.
        vm.reactivationMessage.observe(viewLifecycleOwner) { resId ->
            DialogHelper.createInfoDialog(requireContext(), getString(resId)) {}
        }
    }

    /**
     * The progress flag is raised before the dialog appears and is lowered here only on denial; on
     * grant the view model takes over. The autoCall argument is stored in the field so the
     * launcher callback can read it.
     */
    fun checkPermissionsAndStartCall(autoCall: Boolean) {
        vm.callProgress.value = true
        this.autoCall = autoCall
        CallNotificationService.isPermissionPopupShowing = true
        permissionsLauncher?.launch(Permissions.VIDEO_AND_AUDIO_PERMISSIONS)
    }

    /**
     * None of the interface's members is overridden. A single instance is kept so that
     * removeCallback receives the same object that addCallback registered.
     */
    private val callback: VCManager.Callback = object : VCManager.Callback {}
}
