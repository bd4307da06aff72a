/*
 * Shows the shop order form as a Compose screen backed by an activity-scoped ShopCartViewModel,
 * which it shares with the city and warehouse picker screens. onCreateView starts loading the
 * warning text, collects the view model's state flows and passes them to ShopOrderScreen. Each
 * edit callback writes back into the view model and clears that field's error flag. onViewCreated
 * observes errors and order success, and takes picker results through fragment result listeners
 * keyed "res_city" and "res_warehouse". After a successful order, an info dialog may lead to a
 * Play in-app review prompt, and every path through it ends by popping back to POINT_SHOP and
 * opening the cart.
 */
package mobi.renvelin.android.ui.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.shop.NpCityTranslation
import mobi.renvelin.android.ui.nuevo.point_shop.ShopOrderScreen
import mobi.renvelin.android.ui.screens.mclinic.UserDocumentExamplesFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.SPManager

class ShopOrderFragment : BaseComposeFragment() {

    /**
     * activityViewModels scopes this instance to the host activity, so the city and warehouse
     * pickers can fill fields the form reads, and the entered values outlive this fragment's view.
     */
    val vm: ShopCartViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Runs on every view creation, so coming back to the form reloads the warning text.
        vm.loadWarningText()

        // Bound to viewLifecycleOwner so the observer goes away with the view; the dialog appears
        // only for a true value.
        vm.fullNameAlert.observe(viewLifecycleOwner){
            if (it) DialogHelper.createInfoDialog(requireContext(), getString(R.string.enter_full_name))
        }

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view detaching from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val phone by vm.phone.collectAsState()
                val phoneError by vm.phoneError.collectAsState()
                val firstName by vm.firstName.collectAsState()
                val firstNameError by vm.firstNameError.collectAsState()
                val lastName by vm.lastName.collectAsState()
                val lastNameError by vm.lastnameError.collectAsState()
                val middleName by vm.middleName.collectAsState()
                val middleNameError by vm.middleNameError.collectAsState()
                val city by vm.npCity.collectAsState()
                val warehouse by vm.npWarehouse.collectAsState()
                val type by vm.type.collectAsState()
                val hasPostboxes by vm.hasPostboxes.collectAsState()
                val orderProgress by vm.orderProgress.collectAsState()
                val cityError by vm.npCityError.collectAsState()
                val warehouseError by vm.npWarehouseError.collectAsState()
                val note by vm.note.collectAsState()
                val noteError by vm.noteError.collectAsState()

                val warningText by vm.warningText.collectAsState()
                val warningTextColor by vm.warningColor.collectAsState()
                val warningLoading by vm.warningLoading.collectAsState()

                val postboxInfoText by vm.postboxInfoText.collectAsState()
                val postboxInfoTextColor by vm.postboxInfoColor.collectAsState()
                val postboxInfoLoading by vm.postboxInfoLoading.collectAsState()

                val warehouseInfoText by vm.warehouseInfoText.collectAsState()
                val warehouseInfoTextColor by vm.warehouseInfoColor.collectAsState()
                val warehouseInfoLoading by vm.warehouseInfoLoading.collectAsState()

                // Unlike the flows above, these three are collected with explicit initial values,
                // so until their first emission the form shows documents loading, no add-documents
                // prompt and an empty status string.
                val loadDocumentsProgress by vm.loadDocumentsProgress.collectAsState(initial = true)
                val needAddDocuments by vm.needAddDocuments.collectAsState(initial = false)
                val docsStatusString by vm.docsStatusString.collectAsState(initial = "")

                // Every text callback below clears its own error flag as it stores the new value,
                // so a field marked invalid by a failed order attempt stops showing the error once
                // the user edits it.
                ShopOrderScreen(
                    onBackClick = { popScreens(1) },

                    type = type,
                    onTypeChanged = {
                        if (vm.type.value != it) {
                            // A warehouse picked for one delivery type is dropped when the type
                            // changes, because the warehouse picker is opened with the type.
                            // Choosing the type already selected keeps the warehouse.
                            vm.type.value = it
                            vm.npWarehouse.value = null
                        }
                    },
                    hasPostboxes = hasPostboxes,

                    phone = phone,
                    onPhoneChange = {
                        vm.phone.value = it
                        vm.phoneError.value = false
                    },
                    phoneError = phoneError,

                    firstName = firstName,
                    onFirstNameChange = {
                        vm.firstName.value = it
                        vm.firstNameError.value = false
                    },
                    firstNameError = firstNameError,

                    lastName = lastName,
                    onLastNameChange = {
                        vm.lastName.value = it
                        vm.lastnameError.value = false
                    },
                    lastNameError = lastNameError,

                    middleName = middleName,
                    onMiddleNameChange = {
                        vm.middleName.value = it
                        vm.middleNameError.value = false
                    },
                    middleNameError = middleNameError,

                    city = city,
                    warehouse = warehouse,

                    onCityClick = { loadScreen(Screen.POINT_SHOP_CITY) },
                    onWarehouseClick = { vm.npCity.value?.let {
                        // Nothing happens until a city is chosen. The picker gets the city id and
                        // the current type, and type!! requires a type to be set by this point.
                        loadScreen(
                            screenI = Screen.POINT_SHOP_WAREHOUSE,
                            args = ShopChooseWarehouseFragment.createArgs(it.npCityId, type!!)
                        )
                    }
                    },

                    onOrderCreateClick = { vm.createOrder() },
                    orderProgress = orderProgress,

                    cityError = cityError,
                    warehouseError = warehouseError,

                    note = note,
                    onNoteChange = {
                        vm.note.value = it
                        vm.noteError.value = false
                    },
                    noteError = noteError,

                    warningText = warningText,
                    warningColor = warningTextColor,
                    warningLoading = warningLoading,

                    warehouseInfoText = warehouseInfoText,
                    warehouseInfoColor = warehouseInfoTextColor,
                    warehouseInfoLoading = warehouseInfoLoading,

                    postboxInfoText = postboxInfoText,
                    postboxInfoColor = postboxInfoTextColor,
                    postboxInfoLoading = postboxInfoLoading,

                    loadDocumentsProgress = loadDocumentsProgress,
                    needAddDocuments = needAddDocuments,
                    docsStatusString = docsStatusString,
                    addDocumentsClick = {
                        loadScreen(Screen.USER_DOCUMENT_SET,
                            UserDocumentExamplesFragment.createArgs(
                                "fishka", true)
                        )
                    }
                )
            }
        }
    }

    /**
     * Observers and result listeners are registered here, after the view exists, so that
     * viewLifecycleOwner is available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View-model errors go to the base class's handleException.
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
        vm.orderSuccess.observe(viewLifecycleOwner) {
            // The lambda given to the info dialog picks the next step: if SPManager.getReview() is
            // false, the user is asked whether to leave a review, and otherwise they go straight
            // to the cart.
            DialogHelper.createInfoDialog(requireContext(), getString(R.string.shop_order_created)) {
                if (!SPManager.getReview()) {
                    // Yes starts the Play review request. No leaves with the same
                    // pop-to-POINT_SHOP and cart load used on every other exit.
                    DialogHelper.createDialogBody(
                        ctx = requireContext(),
                        title = requireContext().getString(R.string.ask_review_title),
                        body = requireContext().getString(R.string.ask_review_text),
                        yesText = R.string.yes,
                        onYes = { askReview() },
                        noText = R.string.no,
                        onNo = {
                            popScreens(Screen.POINT_SHOP, false)
                            loadScreen(Screen.POINT_SHOP_CART)
                        }
                    )
                }
                else {
                    // Pops the back stack to POINT_SHOP and then opens the cart, so the order form
                    // is not left underneath the cart.
                    popScreens(Screen.POINT_SHOP, false)
                    loadScreen(Screen.POINT_SHOP_CART)
                }
            }
        }

        // Runs when the city picker returns a result. The warehouse is cleared because it was
        // chosen for the previous city, both error flags are reset, and checkWarehouse is called
        // with the new city id, or with an empty string when no city came back.
        setFragmentResultListener("res_city") {
            requestKey, bundle ->
            if (requestKey == "res_city") {
                // getParcelable can return null, and then vm.npCity is set to null too.
                val city = bundle.getParcelable<NpCityTranslation>("res_city")
                vm.npCity.value = city
                vm.npWarehouse.value = null

                vm.npCityError.value = false
                vm.npWarehouseError.value = false

                vm.checkWarehouse(city?.npCityId ?: "")
            }
        }

        setFragmentResultListener("res_warehouse") {
            requestKey, bundle ->
            if (requestKey == "res_warehouse") {
                // The returned warehouse is stored as given, with no check against the selected
                // city or type.
                vm.npWarehouse.value = bundle.getParcelable("res_warehouse")
                vm.npWarehouseError.value = false
            }
        }
    }

    /**
     * Both are assigned only in askReview. reviewInfo is set only when the request succeeds, and
     * showReviewDialog runs only after that assignment, so it never reads reviewInfo
     * uninitialized.
     */
    private lateinit var reviewManager: ReviewManager
    private lateinit var reviewInfo: ReviewInfo

    /**
     * A new ReviewManager is created on each call. requestReviewFlow runs asynchronously, and a
     * failed request skips the review and goes straight to the cart.
     */
    fun askReview() {
        // create the review manager
        reviewManager = ReviewManagerFactory.create(requireContext())
        val reviewRequest = reviewManager.requestReviewFlow()
        reviewRequest.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                //Success
                reviewInfo = request.result
                showReviewDialog()
            } else {
                popScreens(Screen.POINT_SHOP, false)
                loadScreen(Screen.POINT_SHOP_CART)
            }
        }
    }

    private fun showReviewDialog() {
        // Launches the review flow over the host activity. The completion listener records
        // saveReview only when the task succeeds, but navigates to the cart either way, so a
        // failed launch still leaves the screen.
        val task = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
        task.addOnCompleteListener {
            if (it.isSuccessful) {
                SPManager.saveReview()
            }
            popScreens(Screen.POINT_SHOP, false)
            loadScreen(Screen.POINT_SHOP_CART)
        }
    }

}
