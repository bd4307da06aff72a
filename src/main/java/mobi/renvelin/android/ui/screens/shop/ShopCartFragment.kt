/*
 * Shows the shop cart as a Compose screen inside a fragment, reading all of its state from a
 * ShopCartViewModel shared with the activity. onCreateView asks for the last order, registers a
 * result listener and collects the view-model flows into CartScreen; each user action either
 * changes vm.cart directly or does so after a confirmation dialog. onViewCreated observes LiveData
 * for errors and for a created preorder. A created preorder can lead to the in-app review flow:
 * askReview fills reviewManager and reviewInfo, then calls showReviewDialog, which reads both
 * fields. Every review path ends by going back to POINT_SHOP and reopening POINT_SHOP_CART.
 */
package mobi.renvelin.android.ui.screens.shop

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.point_shop.CartScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.shop.cart.CartException
import mobi.renvelin.android.utils.SPManager

class ShopCartFragment : BaseComposeFragment() {

    companion object {
        /**
         * Argument key for the tab to open first; the LaunchedEffect below reads it once and then
         * deletes it from the arguments.
         */
        private const val ARG_TAB = "tab"

        /**
         * Builds the arguments for opening this screen on a given tab; the effect below picks 1
         * when only preorders exist and 0 when there are none.
         */
        fun createArgs(tab: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(ARG_TAB, tab)
            return bundle
        }
    }

    /**
     * Scoped to the activity, so the cart, tab and order state outlive this fragment and are
     * shared with the other shop screens of the same activity.
     */
    private val vm: ShopCartViewModel by activityViewModels()

    /**
     * Both review fields are lateinit and are set only in askReview; showReviewDialog must not run
     * before askReview has stored a result.
     */
    private lateinit var reviewManager: ReviewManager
    private lateinit var reviewInfo: ReviewInfo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called on every view creation; the result comes back through the lastOrder and
        // lastOrderLoading flows collected below.
        vm.loadLastOrder()
        // When the other screen returns a result under this key, the same choice as onNextClick is
        // made, but without the workplace check.
        setFragmentResultListener("med_inst_result") { requestKey, bundle ->
            if (requestKey == "med_inst_result") {
                // An entry counts if it is a regular item, or a preorder with nonzero readyToBuy.
                // For example, a single preorder with readyToBuy 0 gives false and calls
                // createOrder(true); a preorder with readyToBuy 2 opens the order screen.
                val pharm = vm.orders.value.any { (!it.isPreOrder || it.readyToBuy != 0) }
                if (pharm) loadScreen(Screen.POINT_SHOP_ORDER)
                else vm.createOrder(true)
            }
        }
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle, not the fragment, so a view rebuilt
            // after returning from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Each collectAsState recomposes CartScreen whenever its flow emits a new value.
                val orders by vm.orders.collectAsState()
                val preOrders by vm.preOrders.collectAsState()
                val total by vm.total.collectAsState()
                val tab by vm.tab.collectAsState()
                Log.e("!", "total " + total)
                val lastOrderLoading by vm.lastOrderLoading.collectAsState()
                val lastOrder by vm.lastOrder.collectAsState()
                val updatePreOrderLoading by vm.updatePreOrderLoading.collectAsState()
                val orderProgress by vm.orderProgress.collectAsState()
                // Keyed on both lists, so it runs on first composition and again whenever either
                // list changes. For example, no orders and three preorders select tab 1, no
                // preorders selects tab 0, and both non-empty leave the tab as it is.
                LaunchedEffect(orders, preOrders) {
                    val bundle = arguments
                    if (bundle != null && bundle.containsKey(ARG_TAB)) {
                        vm.tab.value = bundle.getInt(ARG_TAB)
                        // Removing the key means an explicit tab is applied only once; later list
                        // changes fall through to the automatic choice.
                        bundle.remove(ARG_TAB)
                    }
                    else if (orders.isEmpty() && preOrders.isNotEmpty()) vm.tab.value = 1
                    else if (preOrders.isEmpty()) vm.tab.value = 0
                }
                // The trailing lambda writes the tab the user picks back into vm.tab, which then
                // flows back in through the tab state above.
                CartScreen(
                    onBackClick = { popScreens(1) },
                    onNextClick = {
                        if (SPManager.getSpecialization().isPharm && SPManager.getUser().trade_point_id == 0) {
                            // Reached only for a pharm-specialized user whose trade_point_id is 0.
                            // If getTradePoint() is true, an info dialog asks them to wait;
                            // otherwise a dialog offers the workplace screens.
                            if (SPManager.getTradePoint())
                                DialogHelper.createInfoDialogWithoutCallback(
                                    requireContext(),
                                    getString(R.string.work_place_created_wait)
                                )
                            else
                                DialogHelper.createDialog(
                                    requireContext(),
                                    context.getString(R.string.enter_work),
                                    R.string.show_work_on_map,
                                    R.string.enter_work_manual,
                                    {
                                        loadScreen(Screen.SELECT_WORK_MANUAL)
                                    },
                                    {
                                        loadScreen(Screen.MED_INSTITUTES_MAP)
                                    })
                            // Leaves only the onNextClick lambda, so no order is started while the
                            // user has no trade point.
                            return@CartScreen
                        }
                        val pharm = orders.any { (!it.isPreOrder || it.readyToBuy != 0) }
                        if (pharm) loadScreen(Screen.POINT_SHOP_ORDER)
                        else vm.createOrder(true)
                    },
                    orderItems = orders,
                    preOrderItems = preOrders.sortedByDescending { it.readyToBuy },
                    onAdd = { cartProduct, i ->
                        try {
                            // a quantity dropping to zero means the item is being removed
                            if (cartProduct.qty + i == 0)
                                // Runs when the quantity would hit zero, for example qty 1 and i
                                // -1. A plain confirmation is shown when the item is from the
                                // current month and is not a preorder, or the user can order, or
                                // the item has no id; otherwise an explanation dialog is shown.
                                if (cartProduct.isCurrentMonth() && (!cartProduct.isPreOrder || vm.cart.user.isOrderAvailable || cartProduct.id == null)) {
                                    DialogHelper.createDialog(
                                        requireContext(),
                                        getString(R.string.shop_cart_removal_confirm),
                                        R.string.yes,
                                        R.string.no,
                                        {},
                                        {
                                            // isPreOrder tells the cart which list to remove from;
                                            // preorders are then refreshed only when the item
                                            // already has an id.
                                            vm.cart.remove(cartProduct, cartProduct.isPreOrder)
                                            if (cartProduct.isPreOrder && cartProduct.id != null) vm.updatePreOrders()
                                        }
                                    )
                                }
                                else {
                                    // The dialog body depends on isOrderAvailable, so the user
                                    // learns whether ordering is currently open before removing an
                                    // item from a previous period.
                                    DialogHelper.createDialogBody(
                                        requireContext(),
                                        getString(R.string.shop_cart_removal_prev_month_confirm_order_available_title),
                                        getString(
                                            if (vm.cart.user.isOrderAvailable) R.string.shop_cart_removal_prev_month_confirm_order_available_true_prev_period
                                            else R.string.shop_cart_removal_prev_month_confirm_order_available_false_prev_period
                                        ),
                                        R.string.yes,
                                        R.string.no,
                                        {},
                                        {
                                            vm.cart.remove(cartProduct, cartProduct.isPreOrder)
                                            if (cartProduct.isPreOrder && cartProduct.id != null) vm.updatePreOrders()
                                        }
                                    )
                                }
                            else
                                if (cartProduct.isCurrentMonth() && (!cartProduct.isPreOrder || vm.cart.user.isOrderAvailable || cartProduct.id == null) || i >= 0) vm.cart.add(cartProduct, i, false)
                                else {
                                    // Because && binds tighter than ||, any i >= 0 is added at
                                    // once. Only a decrease of an item that fails the
                                    // current-month rule waits for this dialog; for example, qty 3
                                    // with i -1 on a previous-month item.
                                    DialogHelper.createDialogBody(
                                        requireContext(),
                                        getString(R.string.shop_cart_removal_prev_month_confirm_order_available_title),
                                        getString(
                                            if (vm.cart.user.isOrderAvailable) R.string.shop_cart_removal_prev_month_confirm_order_available_true_prev_period
                                            else R.string.shop_cart_removal_prev_month_confirm_order_available_false_prev_period
                                        ),
                                        R.string.yes,
                                        R.string.no,
                                        {},
                                        {
                                            vm.cart.add(cartProduct, i, false)
                                        }
                                    )
                                }
                        }
                        catch (exception: CartException) {
                            // The CartException text comes from the exception itself using the app
                            // resources and is shown in an info dialog instead of crashing the
                            // click handler.
                            DialogHelper.createInfoDialog(
                                requireContext(),
                                exception.getExceptionString(resources)
                            )
                        }
                    },
                    canBeAdded = { item, i -> vm.cart.canBeAdded(item, i, item.isPreOrder) },
                    onRemove = { cartProduct ->
                        if (cartProduct.isCurrentMonth() && (!cartProduct.isPreOrder || vm.cart.user.isOrderAvailable || cartProduct.id == null))
                            DialogHelper.createDialog(
                                requireContext(),
                                getString(R.string.shop_cart_removal_confirm),
                                R.string.yes,
                                R.string.no,
                                {},
                                {
                                    // Uses the same current-month rule as the zero-quantity path
                                    // in onAdd, so the minus button and the remove action ask the
                                    // same questions.
                                    vm.cart.remove(cartProduct, cartProduct.isPreOrder)
                                    if (cartProduct.isPreOrder && cartProduct.id != null) vm.updatePreOrders()
                                }
                            )
                        else
                            DialogHelper.createDialogBody(
                                requireContext(),
                                getString(R.string.shop_cart_removal_prev_month_confirm_order_available_title),
                                getString(
                                    if (!vm.cart.user.isOrderAvailable) R.string.shop_cart_removal_prev_month_confirm_order_available_false_prev_period
                                    else R.string.shop_cart_removal_prev_month_confirm_order_available_true_prev_period
                                ),
                                R.string.yes,
                                R.string.no,
                                {},
                                {
                                    vm.cart.remove(cartProduct, cartProduct.isPreOrder)
                                    if (cartProduct.isPreOrder && cartProduct.id != null) vm.updatePreOrders()
                                }
                            )
                    },
                    loading = lastOrderLoading,
                    lastOrder = lastOrder,
                    onPreorderAdd = { cartProduct ->
                        vm.cart.preOrderAdd(cartProduct)
                    },
                    onPreorderRemove = { product ->
                        DialogHelper.createDialogBody(
                            requireContext(),
                            getString(R.string.shop_cart_removal_prev_month_confirm_order_available_title),
                            getString(
                                if (!vm.cart.user.isOrderAvailable) R.string.shop_cart_removal_prev_month_confirm_order_available_false_prev_period
                                else R.string.shop_cart_removal_prev_month_confirm_order_available_true_prev_period
                            ),
                            R.string.yes,
                            R.string.no,
                            {},
                            {
                                // Removing a preorder always goes through the explanation dialog,
                                // whatever the month, and always refreshes preorders afterwards.
                                vm.cart.preOrderRemove(product)
                                vm.updatePreOrders()
                            }
                        )
                    },
                    updatePreOrderLoading = updatePreOrderLoading,
                    continueProgress = orderProgress,
                    tab = tab,
                ) { vm.tab.value = it }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // rebuilt view does not handle each error twice.
        vm.error.observe(viewLifecycleOwner, Observer {
            handleException(it)
        })
        vm.preorderSuccess.observe(viewLifecycleOwner, Observer {
            // Null values are ignored, so only a non-null value shows the success dialog.
            it?.let {
                DialogHelper.createInfoDialog(
                    requireContext(),
                    getString(R.string.shop_preorder_created)
                ) {
                    // Asks for a review only while the review flag is not set; showReviewDialog
                    // saves that flag after a successful flow.
                    if (!SPManager.getReview()) {
                        DialogHelper.createDialogBody(
                            requireContext(),
                            requireContext().getString(R.string.ask_review_title),
                            requireContext().getString(R.string.ask_review_text),
                            R.string.yes,
                            R.string.no,
                            {},
                            {
                                askReview()
                            }
                        )
                    }
                }
            }
        })
    }

    private fun askReview() {
        // A new manager is created on each call; requestReviewFlow works asynchronously and
        // reports back through the listener.
        reviewManager = ReviewManagerFactory.create(requireContext())
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                showReviewDialog()
            }
            else {
                // If the request fails, the user is still taken back to a freshly loaded cart,
                // just as at the end of showReviewDialog.
                popScreens(Screen.POINT_SHOP,false)
                loadScreen(Screen.POINT_SHOP_CART)
            }
        }
    }

    private fun showReviewDialog() {
        // In the Play review API, a successful completion does not show whether the user actually
        // left a review, so the saved flag only records that the flow finished.
        val task = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
        task.addOnCompleteListener {
            if (it.isSuccessful) {
                SPManager.saveReview()
            }
            // Runs whatever the outcome, so the cart is reloaded even when the review flow fails.
            popScreens(Screen.POINT_SHOP,false)
            loadScreen(Screen.POINT_SHOP_CART)
        }
    }
}
