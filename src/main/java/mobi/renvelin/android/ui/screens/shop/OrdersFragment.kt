package mobi.renvelin.android.ui.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.point_shop.OrdersScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

/**
 * The user's orders; a tap opens the order's details.
 */
class OrdersFragment : BaseComposeFragment() {

    private val vm: OrdersViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                OrdersScreen(
                    onBackClick = { popScreens(1) },
                    items = vm.orders.collectAsLazyPagingItems(),
                    onClick = {
                        loadScreen(Screen.POINT_SHOP_ORDER_DETAILS, OrderDetailsFragment.createArgs(it))
                    }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }
}
