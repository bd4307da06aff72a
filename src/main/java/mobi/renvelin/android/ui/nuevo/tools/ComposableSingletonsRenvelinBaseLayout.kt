/*
 * Holds three cached composable lambdas. Each one renders the same fixed Text inside a
 * ColumnScope. Each is built with composableLambdaInstance and then cast to the (ColumnScope,
 * Composer, Int) function type that composable content is invoked with.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The suppression covers the three casts of composableLambdaInstance results to that explicit
 * function type. Each instance has its own key and is created with tracked set to false.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$RenvelinBaseLayoutKt` {

    // Placeholder content of RenvelinBaseHeaderLayout
    internal var lambda_1: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1545228564, false, @Composable fun ColumnScope.() {
            // All three lambdas show identical literal text.
            Text("!!!!")
        }
    ) as (ColumnScope, Composer, Int) -> Unit

    // Placeholder content of RenvelinBaseHeaderLayout
    internal var lambda_2: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        -535808956, false, @Composable fun ColumnScope.() {
            Text("!!!!")
        }
    ) as (ColumnScope, Composer, Int) -> Unit

    // Placeholder content of RenvelinBaseShopHeaderLayout
    internal var lambda_3: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1469030664, false, @Composable fun ColumnScope.() {
            Text("!!!!")
        }
    ) as (ColumnScope, Composer, Int) -> Unit

}
