/*
 * Hosts the Compose profile screen inside a fragment and connects its callbacks to navigation,
 * dial and email intents, the clipboard and actions on a view model shared with the host activity.
 * onCreateView asks the view model to load the user, then collects four of its state flows so
 * ProfileScreen recomposes whenever they emit. Avatar results come back through a fragment result
 * listener registered in onCreate and are passed to updateAvatar. Errors and finished invite-link
 * requests arrive as LiveData observed in onViewCreated, tied to the view lifecycle.
 */
package mobi.renvelin.android.ui.screens.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import beta.framework.android.FrameworkLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.profile.ProfileScreen
import mobi.renvelin.android.ui.screens.agreement.AgreementViewFragment
import mobi.renvelin.android.ui.screens.agreement.data.AgreementType
import mobi.renvelin.android.ui.screens.mclinic.UserDocumentExamplesFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.createDialog
import mobi.renvelin.android.utils.MGeneralUtils
import mobi.renvelin.android.utils.SPManager

class ProfileFragment : BaseComposeFragment() {

	/**
	 * Scoped to the activity, so the state outlives this fragment's view and is shared with other
	 * fragments of the same activity.
	 */
	private val vm by activityViewModels<ProfileViewModel>()

	companion object {
		// Reads the stored user on every access, so the value reflects storage at the moment of
		// composition.
		val barcodeString: String
			get() {
				val user = SPManager.getUser()
				return user.barCode
			}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		// Runs on every view creation, including a return from the back stack, so the user is
		// reloaded each time.
		vm.loadUser()
		return ComposeView(requireContext()).apply {
			// Disposes the composition when the fragment's view lifecycle ends rather than on
			// window detach, so it does not outlive the view.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
					viewLifecycleOwner
				)
			)
			setContent {
				// The user is null until loaded, so each field below falls back to an empty
				// string.
				val user by vm.user.collectAsState()
				val inviteLinkProgress by vm.inviteLinkProgress.collectAsState()
				val logoutProgress by vm.logoutProgress.collectAsState()
				val loading by vm.loading.collectAsState()
				ProfileScreen(
					{
						popScreens(1)
					},
					loading,
					user?.avatar,
					MGeneralUtils.getPlaceHolderName(user?.fullName ?: "").uppercase(),
					user?.fullName ?: "",
					user?.inviteLink ?: "",
					user?.phone ?: "",
					user?.medicalInstitution?.medicalTranslation?.name ?: "",
					user?.specialization?.specializationTranslate?.name ?: "",
					inviteProgress = inviteLinkProgress,
					{
						loadScreen(Screen.SQ_PROFILE, null)
					},
					{
						vm.loadInviteCode()
					},
					{
						// Copies the link from the stored user, not from the collected user state.
						MGeneralUtils.copyText(SPManager.getUser().inviteLink)
					},
					{
						emailIntent("support@helpdesk.example")
					},
					{
						emailIntent("sample_info@helpdesk.example")
					},
					{
						callIntent("+15550100001")
					},
					{
						callIntent("+15550100002")
					},
					{
						loadScreen(
							Screen.AGREEMENT_VIEW,
							AgreementViewFragment.createArgs(
								AgreementType.GENERAL.type
							)
						)
					},
					{
						loadScreen(
							Screen.AGREEMENT_VIEW,
							AgreementViewFragment.createArgs(AgreementType.PERSONAL_DATA.type)
						)
					},
					{
						loadScreen(Screen.PHONE_EDIT, null)
					},
					{
						loadScreen(
							Screen.USER_DOCUMENT_SET,
							UserDocumentExamplesFragment.createArgs("fishka")
						)
					},
					{
						createDialog(
							requireContext(), getString(R.string.warnLogout),
							R.string.btn_yes, R.string.btn_no,
							{
							},
							{
								vm.logout()
							})
					},
					{
						// Passes the current avatar as the preselected picture; this is null while
						// the user has not loaded.
						loadScreen(
							Screen.MCLINIC_IMAGE_PICKER, bundleOf(
								"appbar.title" to getString(R.string.mclinic_profile_pick_photo),
								"title" to getString(R.string.mclinic_profile_pick_photo),
								"subtitle" to "",
								"arg_picked" to user?.avatar,
								"arg_crop_enabled" to true

							)
						)
					},
					logoutProgress,
					getString(R.string.profile_renvelin_version, FrameworkLoader.getAppVersion()),
					barcodeString,
					{
						loadScreen(Screen.PROFILE_BARCODE)
					},
					{
						loadScreen(Screen.PROFILE_REMOVE)
					}
				)
			}
		}
	}

	fun callIntent(tel: String) {
		// ACTION_DIAL only opens the dialer with the number filled in and places no call.
		val call = Uri.fromParts("tel", tel, null)
		val intent = Intent(Intent.ACTION_DIAL, call)
		requireActivity().startActivity(intent)
	}

	fun emailIntent(email: String) {

		// With no loaded user, each interpolated field becomes the text null.
		val text = "${vm.user.value?.fullName}\n${vm.user.value?.phone}\nID:${vm.user.value?.id}\n\n"
		val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
			data = Uri.parse("mailto:")
			putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
			putExtra(Intent.EXTRA_SUBJECT, getString(R.string.profile_feedback_single))
			putExtra(Intent.EXTRA_TEXT, text)
		}
		// When no installed app handles mailto, nothing happens and no error is shown.
		if (emailIntent.resolveActivity(requireActivity().packageManager) != null) {
			startActivity(emailIntent)
		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered in onCreate so the listener exists before a result is delivered on return to
		// this fragment.
		setFragmentResultListener("res.picture") { s, b ->
			if (s == "res.picture") {
				// Throws if the result bundle has no image string.
				val image = b.getString("image")!!
				vm.updateAvatar(image)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		vm.error.observe(viewLifecycleOwner) { handleException(it) }
		vm.inviteLinkDone.observe(viewLifecycleOwner) {
			// Only non-null values trigger sharing; the message combines the emitted value with
			// the stored user's invite link.
			if (it != null) {
				MGeneralUtils.shareLink(
					context,
					getString(R.string.shareMsg, it, SPManager.getUser().inviteLink)
				)
			}
		}
	}
}
