/*
 * A singleton implementing a no-argument callback that does nothing each time it is called.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp15 : () -> Unit {
    override fun invoke() {}
}
