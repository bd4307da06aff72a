package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.runtime.Composable

// Empty page content; the page index is ignored.
object `ComposableSingletons$HomePagerBlockKt` {

    /**
     * Any page index, including zero or negative, yields no content.
     */
    internal val lambda_1: @Composable (Int) -> Unit = {
            _: Int ->
    }
}
