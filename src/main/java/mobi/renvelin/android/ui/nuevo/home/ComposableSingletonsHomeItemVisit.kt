/*
 * Holds seven parameterless composable lambdas whose bodies emit nothing, kept as object members.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.runtime.Composable

// Empty composable slots.
object `ComposableSingletons$HomeItemVisitKt` {

    /**
     * Built once when the object loads, so every caller reuses this one instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }

    internal val lambda_2: @Composable () -> Unit = {
    }

    internal val lambda_3: @Composable () -> Unit = {
    }

    internal val lambda_4: @Composable () -> Unit = {
    }

    internal val lambda_5: @Composable () -> Unit = {
    }

    internal val lambda_6: @Composable () -> Unit = {
    }

    internal val lambda_7: @Composable () -> Unit = {
    }
}
