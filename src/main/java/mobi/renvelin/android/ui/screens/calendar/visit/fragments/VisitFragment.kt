/*
 * Shows one visit from the calendar as a Compose screen and drives its actions: accept, cancel,
 * start, end a discussion and join a video call. The visit passed in the arguments seeds the
 * fragment-scoped VisitViewModel, which is then reloaded. The UI recomposes from the model's state
 * flows, and button clicks call back into the model or open other screens. The model's LiveData
 * events, observed in onViewCreated, answer with dialogs, a progress overlay, popping back or
 * joining the call. Starting a call always goes through the permission launcher registered in
 * onCreate, whose result either starts the call through the model or cancels it.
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import beta.framework.android.util.TimeUtils
import com.kaopiz.kprogresshud.KProgressHUD
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.calls.VCManager
import mobi.renvelin.android.constants.Permissions
import mobi.renvelin.android.constants.VisitStatus
import mobi.renvelin.android.constants.VisitType
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.services.call.CallNotificationService
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinTaskButton
import mobi.renvelin.android.ui.nuevo.visit.VisitViewScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.DiscussionManager
import mobi.renvelin.android.utils.MGeneralUtils
import mobi.renvelin.android.utils.MTimeUtils
import mobi.renvelin.android.utils.SPManager
import mobi.renvelin.android.model.entities.visits.ItemVisit

class VisitFragment : BaseComposeFragment() {

    /**
     * Registers the permission launcher here because AndroidX only allows
     * registerForActivityResult before the fragment reaches the started state. Any call still held
     * by the shared VCManager is ended before this screen is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vcManager?.init(context)
        vcManager?.endCall(false)

        permissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            CallNotificationService.isPermissionPopupShowing = false
            // An empty result map (interrupted or cancelled request) does not count as a grant.
            val allGranted = permissions.isNotEmpty() && permissions.values.all { it }
            // On a full grant, a discussion visit is flagged for reload so that onResume refreshes
            // its status once the call screen returns. On any denial the pending call is cancelled
            // by visit id, or by -1 when no visit is loaded, and a dialog explains that both
            // camera and microphone are required.
            if (allGranted) {
                val item = vm.visit.value
                if (item != null && item.visit_type_id == VisitType.VISIT_TYPE_DISCUSSION) {
                    needReload = true
                }
                vm.startVideoCall(true, vcManager, requireContext())
            } else {
                val item = vm.visit.value
                AppLoader.getVcManager().cancelCall(item?.id ?: -1)
                DialogHelper.createValidationDialog(
                    requireContext(),
                    requireContext().getString(R.string.mclinic_permission_needed_video_and_audio)
                )
            }
        }
    }

    /**
     * Resetting meetingInProgress on every resume marks that the call screen is no longer in
     * front. The reload happens only when a granted call on a discussion set needReload.
     */
    override fun onResume() {
        super.onResume()
        CallNotificationService.meetingInProgress = false
        if (needReload) vm.reloadVisit()
    }

    override fun onStart() {
        super.onStart()
        vcManager?.onStart(context)

        // The auto-call flag is removed from the arguments after its first use. Otherwise every
        // later onStart, such as returning from the call screen, would launch the permission
        // request and the call again.
        if (!requireArguments().getBoolean("args_auto_call")) return
        requireArguments().remove("args_auto_call")
        checkPermissionsAndStartCall(true)
    }

    //region video call
    private var needReload = false
    /**
     * Filled in when the fragment is constructed, so onCreate can use it even though it is
     * declared further down in the file.
     */
    private var vcManager: VCManager? = AppLoader.getVcManager()
    private var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * The same instance is removed in onStop, so it must stay one object for the fragment's whole
     * life.
     */
    private val callback = object : VCManager.Callback {}

    override fun onStop() {
        vcManager?.removeCallback(callback)
        super.onStop()
    }

    /**
     * The flag is set before launching and cleared in the launcher's result callback, so it stays
     * true while the system permission dialog is showing. The autoCall argument is not read.
     */
    private fun checkPermissionsAndStartCall(autoCall: Boolean) {
        CallNotificationService.isPermissionPopupShowing = true
        permissionsLauncher?.launch(Permissions.VIDEO_AND_AUDIO_PERMISSIONS)
    }
    //endregion

    private val vm: VisitViewModel by viewModels()
    private var mProgressDialog: com.kaopiz.kprogresshud.KProgressHUD? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The visit argument is required, and the !! throws if it is missing. Each new view
        // overwrites the model's visit with this argument and then reloads it, so the screen first
        // shows the passed copy until fresh data arrives.
        val data = requireArguments().getParcelable<ItemVisit>("args_visit")!!
        vm.visit.value = data
        vm.reloadVisit()

        val compose = ComposeView(requireContext())
        // Disposes the composition when the view lifecycle is destroyed rather than on window
        // detach, which fits a fragment whose view can outlive being detached.
        compose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        compose.setContent {
            // Collecting the flow makes the composition redraw on every visit change. The !!
            // assumes the visit is never set back to null after onCreateView seeds it.
            val visit = vm
                .visit.collectAsState()
                .value!!

            val item = vm.visit.value

            val progressAcc = vm
                .acceptProgress
                .collectAsState()
            val progressCancel = vm
                .cancelProgress
                .collectAsState()
            val loadProgress = vm.loadProgress.observeAsState(false)

            // Button rules by status: Start only for ACCEPTED, Accept for NEW, and Cancel for NEW,
            // WAITING or ACCEPTED.
            val showStart = listOf(VisitStatus.ACCEPTED).contains(visit.status)
            var showAccept = listOf(VisitStatus.NEW).contains(visit.status)
            val showCancel = listOf(
                VisitStatus.NEW,
                VisitStatus.WAITING,
                VisitStatus.ACCEPTED
            ).contains(visit.status)
            // A discussion in WAITING also offers Accept when isAccepted is exactly false. A null
            // isAccepted does not qualify.
            if (!showAccept) {
                if (item != null &&
                    item.visit_type_id == VisitType.VISIT_TYPE_DISCUSSION &&
                    item.isAccepted == false
                ) {
                    showAccept = listOf(VisitStatus.WAITING).contains(visit.status)
                }
            }
            val showEnd = visit.status == VisitStatus.STARTED &&
                    item != null &&
                    item.visit_type_id == VisitType.VISIT_TYPE_DISCUSSION

            // 1. Обрати локаль один раз
            val uaLocale = java.util.Locale("uk")

            // Умова активності кнопки
            val isInitiator = item?.visit?.initiator_id == SPManager.getUserId()
            // Product editing needs both conditions. The current user must be the initiator, and
            // the status must be NEW, EXPIRED, WAITING or ACCEPTED. When item or its visit is
            // null, the left side of the id comparison is null.
            val canEditProduct = isInitiator && (
                    visit.status == VisitStatus.NEW ||
                            visit.status == VisitStatus.EXPIRED
                            || visit.status == VisitStatus.WAITING
                            || visit.status == VisitStatus.ACCEPTED
                    )

            // Since && binds tighter than ||, this reads as (status is NEW, WAITING or ACCEPTED)
            // or (discussion and EXPIRED). An EXPIRED non-discussion visit therefore gets false,
            // while an EXPIRED discussion gets true.
            val canEditTime = listOf(VisitStatus.NEW, VisitStatus.WAITING, VisitStatus.ACCEPTED).contains(visit.status)
                    || visit.visit_type_id == VisitType.VISIT_TYPE_DISCUSSION
                    && visit.status == VisitStatus.EXPIRED

            VisitViewScreen(
                canChangeProduct = canEditProduct,
                discussion = item?.visit?.discussSpecializationProduct?.presentation?.presentationTranslation?.title,
                onMaterialClick = {
                    if (canEditProduct) {
                        val bundle = Bundle()
                        // Falls back to id 0 when the nested visit is missing.
                        val id = vm.visit.value?.visit?.id ?: 0
                        bundle.putInt("id", id)

                        loadScreen(Screen.DISCUSS_PRODUCTS_LIST, bundle)
                    }
                },
                onPresentationClick = {
                    val currentItem = vm.visit.value
                    val product = currentItem?.visit?.discussSpecializationProduct

                    if (product?.imagesList.isNullOrEmpty()) {
                        // A null product also lands here, because isNullOrEmpty is true for a null
                        // list.
                        DialogHelper.createInfoDialog(
                            requireContext(),
                            getString(R.string.no_slides_in_presentation)
                        ) {}
                    } else {
                        // The slide list, title, id and batch all come from the same product, read
                        // once at click time.
                        loadScreen(
                            Screen.MATERIAL_PRESENTATION,
                            Screen.MATERIAL_PRESENTATION.createBundleArgs(
                                // Ось наші ImagesList передаються сюди:
                                product?.imagesList,
                                product?.itemTitle,
                                product?.id,
                                product?.generateBatch(),
                                0
                            )
                        )
                    }
                },
                onTextPresentationClick = {
                    loadScreen(
                        Screen.DISCUSSION_DESC,
                        bundleOf(
                            "name" to vm.visit.value?.visit?.discussSpecializationProduct?.presentation?.presentationTranslation?.title,
                            "description" to vm.visit.value?.visit?.discussSpecializationProduct?.presentation?.presentationTranslation?.description
                        )
                    )
                },
                progress = loadProgress.value,
                onBackClick = {
                    popScreens(1)
                },
                status = stringResource(visit.statusRes),
                mainImageRes = visit.mainIcon,
                statusImageRes = visit.statusIcon,
                color = visit.statusColorRes,
                doctor1 = visit.patientOrPartnerName1,
                doctor2 = visit.patientOrPartnerName2,
                doctor1Status = visit.partners?.firstOrNull()?.status,
                doctor2Status = visit.partners?.lastOrNull()?.status,
                timeFrame = MTimeUtils.formatTimeRange(
                    visit.timeFromMillis,
                    visit.timeToMillis
                ),
                visitType = stringResource(visit.visitTypeString),
                date = Instant
                    .ofEpochMilli(
                        visit.timeFrom * 1000
                    )
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    // 2. Передай uaLocale у паттерн формату
                    .format(DateTimeFormatter.ofPattern("EEEE • dd MMM yyyy", uaLocale))
                    // 3. Перевести тільки першу букву, передавши uaLocale
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(uaLocale) else it.toString() },

                changeTimeVisible = canEditTime,
                onChangeTime = {
                    loadScreen(
                        Screen.CHANGE_VISIT_TIME,
                        Screen.CHANGE_VISIT_TIME
                            .createBundleArgs(visit)
                    )
                },


                content = {
                    if (showStart) {
                        // Side padding depends on the available width. At 360dp or less it is 0dp,
                        // and on a 411dp-wide screen it is 36dp on each side. The same rule
                        // repeats for every button block below.
                        BoxWithConstraints {
                            val maxWidthM = if (maxWidth <= 360.dp) 0.dp else 36.dp
                            RenvelinButton(
                                stringResource(R.string.visit_start),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = maxWidthM
                                    ),
                                onClick = {
                                    val current = vm.visit.value
                                    if (current != null && current.visit_type_id == VisitType.VISIT_TYPE_DISCUSSION) {
                                        // A discussion starts with a video call, so permissions
                                        // are requested first. Other visits open a verification
                                        // screen chosen by the user's specialization, which gets
                                        // the whole visit for med-pred users and only the visit id
                                        // otherwise.
                                        checkPermissionsAndStartCall(true)
                                    } else loadScreen(
                                        if (SPManager.getSpecialization().isMedpred)
                                            Screen.VISIT_VERIFICATION_MED_PRED
                                        else
                                            Screen.VISIT_VERIFICATION_DOCTOR,
                                        if (SPManager.getSpecialization().isMedpred)
                                            Screen.VISIT_VERIFICATION_MED_PRED
                                                .createBundleArgs(visit)
                                        else
                                            Screen.VISIT_VERIFICATION_DOCTOR
                                                .createBundleArgs(visit.id)

                                    )
                                }
                            )
                        }

                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    if (showEnd) {

                        // Ending a discussion shares cancelProgress with the Cancel button, so
                        // both show the same spinner state.
                        BoxWithConstraints {
                            val maxWidthM = if (maxWidth <= 360.dp) 0.dp else 36.dp
                            RenvelinButton(
                                stringResource(R.string.discussion_end),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = maxWidthM
                                    ),
                                onClick = vm::endDiscussion,
                                progress = progressCancel.value
                            )
                        }
                        // This branch replaces the Accept/Cancel row, so a started discussion
                        // offers only End and Continue call.
                        Spacer(modifier = Modifier.height(16.dp))

                        BoxWithConstraints {
                            val maxWidthM = if (maxWidth <= 360.dp) 0.dp else 36.dp
                            RenvelinButton(
                                stringResource(R.string.cont_call),
                                onClick = {
                                    checkPermissionsAndStartCall(true)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = maxWidthM
                                    ),
                            )
                        }
                    } else {

                        // Reached whenever showEnd is false. If neither Accept nor Cancel applies,
                        // such as for a STARTED non-discussion visit, the row renders empty.
                        BoxWithConstraints {

                            val maxWidthM = if (maxWidth <= 360.dp) 0.dp else 36.dp
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier.padding(horizontal = maxWidthM)
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Accept goes to ensureCrossVisit, not straight to accept. The
                                    // direct accept is only reached through the confirmDialog
                                    // observer below.
                                    if (showAccept)
                                        RenvelinButton(
                                            stringResource(R.string.visit_accept),
                                            onClick = vm::ensureCrossVisit,
                                            progress = progressAcc.value,
                                            modifier = Modifier.weight(1f)
                                        )
                                    // With both buttons present, the 8dp spacer separates them and
                                    // their weight of 1f each splits the row evenly. With only one
                                    // button present, it takes the full row.
                                    if (showAccept && showCancel) Spacer(
                                        modifier = Modifier.width(8.dp)
                                    )
                                    if (showCancel) RenvelinTaskButton(
                                        stringResource(R.string.visit_cancel),
                                        onClick = vm::cancel,
                                        progress = progressCancel.value,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                    )
                                }
                            }
                        }
                    }
                },
            )
        }

        return compose
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers are bound to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are registered again for a new view.
        vm.callProgressLoading.observe(viewLifecycleOwner) {
            if (it) showLoading()
            else hideLoading()
        }
        vm.error.observe(viewLifecycleOwner, ::handleException)
        vm.confirmDialog.observe(viewLifecycleOwner) {
            // Shows the visit's start and end times and the partner's name with Yes/No buttons.
            // One action is an empty lambda and the other calls vm.accept.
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
                vm::accept
            )
        }
        // A cancelled visit shows the model's message as a toast and leaves this screen.
        vm.canceled.observe(viewLifecycleOwner) {
            MGeneralUtils.showToast(it)
            popScreens(1)
        }
        vm.discussionEnd.observe(viewLifecycleOwner) {
            // The progress overlay stays up while DiscussionManager reloads discussions. It is
            // hidden and the screen is popped only in the completion callback.
            showLoading()
            DiscussionManager.loadDiscuss {
                hideLoading()
                popScreens(1)
            }
        }
        // Joins the conference from the current visit's id, partner name, conference id and secret
        // plus the signed-in user's name. Nothing happens when no visit is loaded.
        vm.joinLd.observe(viewLifecycleOwner) {
            vm.visit.value?.let { item ->
                vcManager?.join(
                    context,
                    item.id,
                    item.partner.partner.fullName,
                    item.vcConferenceId,
                    SPManager.getUser().fullName,
                    item.vcConferenceSecret
                )
            }

        }
    }

    /**
     * Disables the root view while loading. The HUD is created on first use and then reused, so
     * repeated calls show the same non-cancellable spinner.
     */
    private fun showLoading() {
        val root = view
        root?.isEnabled = false
        if (mProgressDialog == null) {
            mProgressDialog = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        }
        mProgressDialog?.show()
    }

    /**
     * Undoes showLoading by re-enabling the root view and dismissing the HUD. The HUD object is
     * kept for the next showLoading call.
     */
    private fun hideLoading() {
        val root = view
        root?.isEnabled = true
        mProgressDialog?.dismiss()
    }
}
