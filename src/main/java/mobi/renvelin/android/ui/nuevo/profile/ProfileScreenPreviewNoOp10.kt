/*
 * A zero-argument callback object whose invoke returns at once, changing no state.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp10 : () -> Unit {
    override fun invoke() {}
}
