package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import mobi.renvelin.android.R

/**
 * The post office block of the order form: orders go out by the one delivery service whose
 * branches the city and warehouse fields below pick from.
 */
@Composable
internal fun postOfficeContent() {
    NpRadioButtonStub(
        text = stringResource(R.string.shop_order_post_office_np),
        modifier = Modifier.fillMaxWidth()
    )
}
