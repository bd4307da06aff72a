/*
 * A stateless zero-argument callback; each invocation returns Unit immediately without doing
 * anything.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp9 : () -> Unit {
    override fun invoke() {}
}
