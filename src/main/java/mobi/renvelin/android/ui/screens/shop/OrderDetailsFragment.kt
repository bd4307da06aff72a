package mobi.renvelin.android.ui.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.Order
import mobi.renvelin.android.ui.nuevo.point_shop.OrderDetailsScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

/**
 * Shows one order, taken from the fragment arguments, as a Compose screen; the view model is used
 * here only to pass its errors to handleException.
 */
class OrderDetailsFragment : BaseComposeFragment() {

    private val vm: OrdersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so a
        // recreated view does not collect stale observers.
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the arguments are missing or hold no Order under ARG_ORDER; callers build them
        // with createArgs.
        val order = requireArguments().getParcelable<Order>(ARG_ORDER)!!

        val view = ComposeView(requireContext())

        // Disposes the composition together with the fragment's view lifecycle.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

        view.setContent {
            // Missing optional fields become empty strings, so an order with no city shows a blank
            // city; crmId and items pass through unchanged.
            OrderDetailsScreen(
                onBackClick = { popScreens(1) },
                title = stringResource(id = R.string.shop_order_details_title),
                crmId = order.crmId,
                status = order.orderStatus?.translation?.name ?: "",
                phone = order.phone ?: "",
                fullName = order.name ?: "",
                city = order.city?.translation?.title ?: "",
                warehouse = order.warehouse?.translation?.title ?: "",
                notes = order.notes ?: "",
                items = order.orderItems,
            )
        }

        return view
    }

    companion object {
        private const val ARG_ORDER = "order"

        /**
         * Stores the order under ARG_ORDER, the key onCreateView reads it back from.
         */
        fun createArgs(order: Order): Bundle = bundleOf(
            ARG_ORDER to order
        )
    }
}
