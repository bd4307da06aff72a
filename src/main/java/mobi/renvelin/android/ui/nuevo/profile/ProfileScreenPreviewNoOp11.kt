/*
 * A singleton Unit callback; calling it performs no work and keeps no state.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp11 : () -> Unit {
    override fun invoke() {}
}
