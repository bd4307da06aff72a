/*
 * A stateless callback singleton whose invocation returns Unit without any side effects.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenPreviewNoOp14 : () -> Unit {
    override fun invoke() {}
}
