/*
 * Hosts the point shop as a Compose screen inside a fragment and wires the screen's callbacks to
 * two view models and a network call. Cart totals and the current user come from a view model
 * scoped to the activity, while paged commodities and the search text come from one scoped to this
 * fragment. Cart additions go through the shared cart, and any CartException is shown as an info
 * dialog. A separate path requests a token, shows a blocking progress HUD until a callback hides
 * it, and then opens an order page in a Custom Tab.
 */
package mobi.renvelin.android.ui.screens.shop

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.compose.collectAsLazyPagingItems

import beta.framework.android.FrameworkLoader

import com.kaopiz.kprogresshud.KProgressHUD

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.response.GammaTokenResponse
import mobi.renvelin.android.ui.nuevo.point_shop.ShopScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.shop.cart.CartException
import mobi.renvelin.android.utils.SPManager

import retrofit2.Call
import retrofit2.Response

class ShopFragment : BaseComposeFragment() {
    private val vm by viewModels<ShopViewModel>()
    /**
     * Scoped to the activity, so other screens of the same activity, such as the cart screen, see
     * the same cart and total.
     */
    private val cartVm by activityViewModels<ShopCartViewModel>()

    /**
     * Plain fields, not Compose state, so setting them does not trigger recomposition. They keep
     * their values while the fragment instance lives, so the check is not repeated when the view
     * is recreated.
     */
    private var isAFUAvailable = false

    private var checkAFU = true
    private var mProgressDialog: KProgressHUD? = null

    /**
     * Read once when the fragment is constructed. The info callback below reads the specialization
     * again on each click.
     */
    private val isPharm = SPManager.getSpecialization().isPharm()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Refreshes the user before composition starts, so the points shown reflect the latest
        // user data.
        cartVm.reloadUser()
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the view lifecycle is destroyed, not just until the view
            // is detached.
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            ))
            setContent {
                val state = cartVm.total.collectAsState(0)
                val user = cartVm.user.collectAsState()
                // A null user counts as 0.0 points, so the screen still renders before the user
                // loads.
                val commodity_points = FrameworkLoader.convertPointsToCommodityPoints(user.value?.points ?: 0.0)
                val commodities = vm.cwf.collectAsLazyPagingItems()
                val search = vm.search.collectAsState()
                // Checked once, on the first non-empty load: does any commodity offer AFU charity
                if (checkAFU && commodities.itemCount > 0) {
                    checkAFU = false
                    // itemSnapshotList holds only pages loaded so far, with unloaded slots as
                    // null. Only items from the first non-empty load decide the flag.
                    isAFUAvailable =
                        commodities.itemSnapshotList.filter { it?.afu_charity_available == 1 }.isNotEmpty()
                }
                ShopScreen(
                    isAFUAvailable = isAFUAvailable,
                    commodities = commodities,
                    { popScreens(1) },
                    { loadScreen(Screen.POINT_SHOP_CART) },
                    { if(SPManager.getSpecialization().isPharm())ShopAlertInfo.newInstance().also {
                        it.commodityPoints=commodity_points
                        it.points=user.value?.points?.toInt()?:0
                    }.show(requireActivity().supportFragmentManager,"about")},
                     {openGammaOrder()},
                    commodity_points,
                    user.value?.points?.toInt() ?: 0,
                    state.value,
                    { commodity, quantity ->
                        try {
                            // The third argument passes whether the commodity can be pre-ordered
                            // into the cart's add.
                            cartVm.cart.add(commodity, quantity, commodity.canBePreOrdered())
                        } catch (e: CartException) {
                            DialogHelper.createInfoDialog(
                                requireContext(), e.getExceptionString(context.resources)
                            )
                        }
                    },
                    { commodity, quantity ->
                        loadScreen(
                            Screen.POINT_SHOP_COMMODITY_INFO,
                            ShopCommodityInfoFragment.createArgs(commodity, quantity)
                        )
                    },
                    search.value,
                    { vm.search.value = it },
                    { commodity, quantity -> cartVm.cart.canBeAdded(commodity, quantity) },
                    { commodity, quantity ->
                        try {
                            // Failures here are reported the same way as in the add callback
                            // above: an info dialog with the exception's localized text.
                            cartVm.cart.ensureAdd(commodity, quantity)
                        } catch (e: CartException) {
                            DialogHelper.createInfoDialog(
                                requireContext(), e.getExceptionString(context.resources)
                            )
                        }
                    },
                )
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // errors never reach a dead view.
        vm.error.observe(viewLifecycleOwner, Observer { handleException(it) })
    }

    internal fun openGammaOrder() {
        showLoading()
        // Each MCallback hook calls hideLoading, so the HUD is dismissed whichever path the
        // request ends on.
        ApiV1.getAuthInstance().gammaToken.enqueue(object : MCallback<GammaTokenResponse>() {
            override fun onSuccess(body: GammaTokenResponse) {
                hideLoading()
                // Only the first token in the response is used. A missing or empty token closes
                // the HUD without opening anything.
                body.data.firstOrNull()?.token?.let {
                    if (it.isNotEmpty()) {
                        val url =
                            "https://orders.example/provider_order_sales/?token=$it&idUser=" + SPManager.getUserId() + "&code=" + SPManager.getUser().get911Code()
                        CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(url))
                    }
                }
            }

            override fun onFailure(call: Call<GammaTokenResponse?>, t: Throwable) {
                super.onFailure(call, t)
                hideLoading()
            }

            override fun onFinally() {
                super.onFinally()
                hideLoading()
            }

            override fun handleError(
                call: Call<GammaTokenResponse?>,
                response: Response<GammaTokenResponse?>?,
                t: Throwable?,
                errorCode: Int,
                errorMessage: String?
            ) {
                super.handleError(call, response, t, errorCode, errorMessage)
                hideLoading()
            }
        })
    }

    private fun showLoading() {
        // Disables the root view so it takes no input while the request is pending.
        view?.isEnabled = false
        // The HUD is created lazily once and reused on later calls. It is not cancellable, so the
        // user must wait for a callback to dismiss it.
        if (mProgressDialog == null) {
            mProgressDialog =
                KProgressHUD.create(requireContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false)
                    .setAnimationSpeed(2).setDimAmount(0.5f)
        }
        mProgressDialog?.show()
    }

    private fun hideLoading() {
        // Re-enables the root view. This is safe to call when the HUD was never created, because
        // the null check skips the dismiss.
        view?.isEnabled = true
        mProgressDialog?.dismiss()
    }
}
