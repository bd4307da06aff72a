/*
 * A singleton zero-argument callback; invoking it has no effect and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp1 : () -> Unit {
    override fun invoke() {}
}
