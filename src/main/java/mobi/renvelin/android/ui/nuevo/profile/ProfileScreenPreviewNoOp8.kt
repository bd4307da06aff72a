/*
 * A file-private function object with an empty invoke, so calls have no effect.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp8 : () -> Unit {
    override fun invoke() {}
}
