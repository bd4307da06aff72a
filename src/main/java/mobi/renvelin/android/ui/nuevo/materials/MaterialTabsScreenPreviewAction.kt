/*
 * Zero-argument callback that ignores every call, for any () -> Unit parameter.
 */
package mobi.renvelin.android.ui.nuevo.materials

internal object MaterialTabsScreenPreviewAction : () -> Unit {
    override fun invoke() {
        //NO-OP
    }
}
