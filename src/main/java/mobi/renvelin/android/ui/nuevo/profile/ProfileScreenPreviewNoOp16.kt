/*
 * A file-private zero-argument callback object whose empty invoke leaves all state unchanged.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp16 : () -> Unit {
    override fun invoke() {}
}
