/*
 * Shows one shop commodity on a Compose screen, where the user can pick a quantity, add it to the
 * cart or send a donation. The commodity and starting count come from the fragment arguments built
 * by createArgs. The count lives in remembered Compose state, and each change is checked against
 * the activity-scoped cart before it is accepted. Donation progress, errors and success arrive as
 * LiveData observed in onViewCreated, which drives a blocking progress HUD, info dialogs and a
 * success dialog that closes the screen.
 */
package mobi.renvelin.android.ui.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.kaopiz.kprogresshud.KProgressHUD
import mobi.renvelin.android.model.entities.shop.Commodity
import mobi.renvelin.android.model.entities.shop.CommodityTranslation
import mobi.renvelin.android.ui.nuevo.point_shop.CommodityInfoScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.shop.cart.CartException

class ShopCommodityInfoFragment : BaseComposeFragment() {


    private val vm: ShopViewModel by viewModels()
    /**
     * Scoped to the activity, so the cart is shared with other fragments of the same activity
     * rather than rebuilt per screen.
     */
    internal val cartVm: ShopCartViewModel by activityViewModels()
    private var mProgressDialog: KProgressHUD? = null

    companion object {
        /**
         * The keys written here must match the ones onCreateView reads, because onCreateView fails
         * when the commodity is absent.
         */
        fun createArgs(commodity: Commodity, count: Int): Bundle {
            return Bundle().apply {
                putParcelable(ARG_COMMODITY, commodity)
                putInt(ARG_COMMODITY_COUNT, count)
            }
        }

        private const val ARG_COMMODITY = "commodity"
        private const val ARG_COMMODITY_COUNT = "count"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The !! throws if the fragment was not created with createArgs; countValue is a var
        // because setContent may raise it.
        val commodity = requireArguments().getParcelable<Commodity>(ARG_COMMODITY)!!
        var countValue = requireArguments().getInt(ARG_COMMODITY_COUNT)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )

            setContent {
                // A stored count of 0 opens the screen at 1, so createArgs(c, 0) shows a quantity
                // of 1; remember keeps only the first value.
                if (countValue == 0) {
                    countValue = 1
                }
                val countState = remember { mutableStateOf(countValue) }

                // Throws ClassCastException if the translation is not a CommodityTranslation.
                val translate =
                    (commodity.translation as CommodityTranslation)

                // The shown count drops to 0 when the cart rejects the current count; plus is
                // enabled only if count + 1 is accepted, and minus only above 1.
                CommodityInfoScreen(
                    title = translate.name ?: "",
                    image = translate.logo,
                    loading = false,
                    description = translate.description,
                    afuAvailable = commodity.afu_charity_available == 1,
                    canAddAfu = commodity.afuCharityOutOfStock != 1,
                    available = true,
                    count = if (cartVm.cart.canBeAdded(
                            commodity,
                            countState.value,
                            true
                        )
                    ) countState.value else 0,
                    plusAvailable = cartVm.cart.canBeAdded(
                        commodity,
                        countState.value + 1,
                        true
                    ),
                    minusAvailable = countState.value > 1,
                    addAvailable = true,
                    afuCharityDonatedPersonal = commodity.afuCharityDonatedPersonal,
                    afuCharityDonatedTotal = commodity.afuCharityDonatedTotal,
                    canBeAdded = { commodity, count ->
                        cartVm.cart.canBeAdded(commodity, count, true)
                    },
                    ensureAdd = { c, count ->
                        try {
                            // A CartException becomes an info dialog instead of escaping the
                            // Compose callback.
                            cartVm.cart.ensureAdd(c, count, true)
                        } catch (e: CartException) {
                            DialogHelper.createInfoDialog(
                                requireContext(),
                                e.getExceptionString(context.resources)
                            )
                        }
                    },
                    onChange = { count, _ ->
                        if (cartVm.cart.canBeAdded(commodity, count, true))
                            countState.value = count
                        else {
                            // A rejected count leaves countState unchanged; any CartException
                            // thrown by ensureAdd is shown to the user.
                            try {
                                cartVm.cart.ensureAdd(commodity, count, true)
                            } catch (e: CartException) {
                                DialogHelper.createInfoDialog(
                                    requireContext(),
                                    e.getExceptionString(context.resources)
                                )
                            }
                        }
                    },
                    onAdd = { count ->
                        try {
                            // A count of 0 is sent as 1, and the third argument follows
                            // canBePreOrdered instead of the fixed true used by the checks above.
                            cartVm.cart.add(
                                commodity,
                                if (count == 0) 1 else count,
                                commodity.canBePreOrdered()
                            )
                        } catch (e: CartException) {
                            DialogHelper.createInfoDialog(
                                requireContext(),
                                e.getExceptionString(context.resources)
                            )
                        }
                    },
                    onClose = {
                        popScreens(1)
                    },
                    onSendDonate = {
                        send(commodity, it)
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While true, the root view is disabled and the HUD is shown; false restores both.
        cartVm.donateProgress.observe(viewLifecycleOwner){
            if(it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Null or empty messages are ignored, so clearing the error shows no dialog.
        cartVm.donateError.observe(viewLifecycleOwner){
            if(!it.isNullOrEmpty()) {
                DialogHelper.createInfoDialog(requireContext(), it)
            }
        }

        cartVm.donateSuccess.observe(viewLifecycleOwner){
            if(it) {
                // The dialog shows the view model's donateCount, and finishing it pops this
                // screen.
                DonateSuccessDialog.newInstance()
                    .apply {
                        onDone = {
                            popScreens(1)
                        }
                        count = cartVm.donateCount
                    }
                    .show(requireActivity().supportFragmentManager, "about")
            }
        }

        // A null message still opens a dialog, with empty text.
        cartVm.error.observe(viewLifecycleOwner) { e ->
            DialogHelper.createInfoDialog(
                requireContext(),
                e.message ?: ""
            )
        }
    }


    /**
     * The HUD is built once and reused, and it cannot be cancelled, so the user waits until
     * donateProgress turns false.
     */
    private fun showLoading() {
        view?.isEnabled = false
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
     * Dismissing keeps the instance, so the next showLoading reuses it.
     */
    private fun hideLoading() {
        view?.isEnabled = true
        mProgressDialog?.apply {
            dismiss()
        }
    }

    /**
     * Dismissing and clearing the HUD here stops it outliving the view, and the next view gets a
     * HUD built from its current context.
     */
    override fun onDestroyView() {
        mProgressDialog?.dismiss()
        mProgressDialog = null
        super.onDestroyView()
    }

    /**
     * The result comes back through the donate LiveData observed in onViewCreated, not as a return
     * value.
     */
    internal fun send(item: Commodity, count: Int) {
        cartVm.sendDonate(item, count)
    }


}
