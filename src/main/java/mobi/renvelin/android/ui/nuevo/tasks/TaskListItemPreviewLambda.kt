/*
 * Callback that takes no arguments and does nothing when invoked.
 */
package mobi.renvelin.android.ui.nuevo.tasks

internal object TaskListItemPreviewLambda : () -> Unit {
    override fun invoke() {}
}
