/*
 * A zero-argument Unit callback whose invoke is empty, so calling it changes nothing.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp3 : () -> Unit {
    override fun invoke() {}
}
