/*
 * A stateless singleton usable wherever a zero-argument Unit callback is needed; invoking it does
 * nothing.
 */
package mobi.renvelin.android.ui.nuevo.profile

private object ProfileScreenNoOp : () -> Unit {
    override fun invoke() {}
}
