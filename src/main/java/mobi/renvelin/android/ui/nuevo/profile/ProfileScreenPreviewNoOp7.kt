/*
 * A singleton that fits a no-argument Unit callback slot and does nothing when invoked.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp7 : () -> Unit {
    override fun invoke() {}
}
