package mobi.renvelin.android.ui.nuevo.visit

import androidx.compose.runtime.Composable

// Empty composable slots shared by the visit view screen
internal object VisitViewEmptyContent {
    /**
     * Created once, so callers pass the same lambda every time.
     */
    val first: @Composable () -> Unit = {}
    val second: @Composable () -> Unit = {}
}
