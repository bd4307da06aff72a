/*
 * A stateless object standing in for a no-argument callback; invoking it does nothing.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp4 : () -> Unit {
    override fun invoke() {}
}
