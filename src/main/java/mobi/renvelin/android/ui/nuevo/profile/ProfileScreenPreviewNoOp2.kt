/*
 * A singleton function object; calling it returns Unit and touches no shared state.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp2 : () -> Unit {
    override fun invoke() {}
}
