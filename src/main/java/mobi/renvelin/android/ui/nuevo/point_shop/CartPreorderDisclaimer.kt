package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * Note above the preorder rows of the cart, in the mint warning box.
 */
@Composable
fun CartPreorderDisclaimer() {
    ShopWarningBox(
        text = stringResource(R.string.cart_preorder_disclaimer),
        color = RenvelinTheme.colors.mint,
        modifier = Modifier.padding(16.dp)
    )
}
