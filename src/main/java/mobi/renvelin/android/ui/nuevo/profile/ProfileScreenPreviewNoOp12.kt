/*
 * A file-private object that satisfies a no-argument callback type by doing nothing.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp12 : () -> Unit {
    override fun invoke() {}
}
