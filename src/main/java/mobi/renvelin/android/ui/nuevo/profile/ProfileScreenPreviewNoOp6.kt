/*
 * A zero-argument callback singleton; invocation has no side effects and holds no fields.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp6 : () -> Unit {
    override fun invoke() {}
}
