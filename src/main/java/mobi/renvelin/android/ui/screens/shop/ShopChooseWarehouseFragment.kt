/*
 * Shows a searchable, paged list of warehouses or postboxes for one city and returns the user's
 * pick to the calling screen. Callers build arguments with createArgs, and onCreateView turns them
 * into the view model's city and type before any content is composed. A tapped item is set as a
 * fragment result under RESULT_KEY, then the screen pops itself. View model errors are passed to
 * handleException.
 */
package mobi.renvelin.android.ui.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.point_shop.ChooseWarehouseScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class ShopChooseWarehouseFragment : BaseComposeFragment() {

    companion object {
        const val ARG_CITY_ID = "city_id"
        const val ARG_TYPE = "type"
        const val RESULT_KEY = "res_warehouse"

        /**
         * Keys here must match those read in onCreateView; the type is stored as its integer code.
         */
        fun createArgs(npCityId: String, type: NpType): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_CITY_ID, npCityId)
            bundle.putInt(ARG_TYPE, type.type)
            return bundle
        }
    }

    private val vm by viewModels<ShopChooseWarehouseViewModel>()

    enum class NpType(val type: Int) {
        WAREHOUSE(0),
        POSTBOX(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // getString yields null if the city argument is absent, and that null is passed on to the
        // view model unchanged.
        val cityId = requireArguments().getString(ARG_CITY_ID)
        // Only code 1 selects POSTBOX; a missing argument reads as 0, so it and any other value
        // fall back to WAREHOUSE.
        val type =
            if (requireArguments().getInt(ARG_TYPE) == NpType.POSTBOX.type) NpType.POSTBOX else NpType.WAREHOUSE

        vm.cityId = cityId
        vm.type = type

        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle, so a recreated view composes fresh content
            // instead of keeping the old composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val list = vm.cwf.collectAsLazyPagingItems()
                // Search text flows both ways: the field shows vm.query, and onSearchChange writes
                // each edit back into it.
                val query = vm.query.collectAsState()

                ChooseWarehouseScreen(
                    title = stringResource(
                        if (type == NpType.WAREHOUSE) R.string.shop_order_warehouse else R.string.shop_order_postbox
                    ),
                    items = list,
                    search = query.value,
                    onSearchChange = { vm.query.value = it },
                    onBackClick = { popScreens(1) },
                    onItemClick = {
                        // Hand the chosen warehouse back to the caller and close this screen
                        val bundle = Bundle()
                        bundle.putParcelable(RESULT_KEY, it)
                        setFragmentResult(RESULT_KEY, bundle)
                        popScreens(1)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
    }

    override fun handleBackPressed() {
        super.handleBackPressed()
    }
}
