/*
 * Empty no-argument callback object: invoking it does nothing and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.tasks

private object TasksScreenPreviewNoData3 : () -> Unit{
    override fun invoke() {}
}
