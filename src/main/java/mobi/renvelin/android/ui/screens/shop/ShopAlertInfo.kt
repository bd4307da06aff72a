package mobi.renvelin.android.ui.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinMaterialTheme
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton

/**
 * Tells a pharmacist how the points on the account stand against the shop points.
 * commodityPoints and points are plain fields set by the caller before show.
 */
class ShopAlertInfo : DialogFragment() {

    var commodityPoints = 0

    var points = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            commodityPoints = it.getInt(KEY_COMMODITY_POINTS, commodityPoints)
            points = it.getInt(KEY_POINTS, points)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_COMMODITY_POINTS, commodityPoints)
        outState.putInt(KEY_POINTS, points)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                RenvelinMaterialTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(RenvelinTheme.colors.white)
                            .padding(16.dp)
                    ) {
                        Text(stringResource(R.string.shop_alert_info_title), style = RenvelinTheme.styles.screenTitle)
                        Spacer(Modifier.height(12.dp))
                        Text(
                            stringResource(R.string.shop_alert_info_text, points, commodityPoints),
                            style = RenvelinTheme.styles.shopDisclaimer
                        )
                        Spacer(Modifier.height(16.dp))
                        RenvelinButton(R.string.shop_alert_info_ok, { dismiss() }, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }

    companion object {
        private const val KEY_COMMODITY_POINTS = "commodityPoints"
        private const val KEY_POINTS = "points"

        @JvmStatic
        fun newInstance(): ShopAlertInfo = ShopAlertInfo()
    }
}
