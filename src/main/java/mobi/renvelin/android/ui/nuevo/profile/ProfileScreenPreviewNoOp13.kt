/*
 * A zero-argument function object; its invoke body is empty, so calls have no effect.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp13 : () -> Unit {
    override fun invoke() {}
}
