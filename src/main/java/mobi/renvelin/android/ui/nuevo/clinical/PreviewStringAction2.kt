/*
 * A second string callback that drops every value passed to it.
 */
package mobi.renvelin.android.ui.nuevo.clinical

private object PreviewStringAction2 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
