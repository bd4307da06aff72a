/*
 * A file-private singleton callback whose empty invoke makes every call a no-op.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp5 : () -> Unit {
    override fun invoke() {}
}
