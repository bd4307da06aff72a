/*
 * Stateless singleton () -> Unit whose invocation has no effect, shared by all callers.
 */
package mobi.renvelin.android.ui.nuevo.materials

internal object MaterialTabsScreenPreviewDismiss : () -> Unit {
    override fun invoke() {
        //NO-OP
    }

}
