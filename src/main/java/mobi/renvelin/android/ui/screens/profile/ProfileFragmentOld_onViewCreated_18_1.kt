/*
 * Callback whose invoke returns at once, with no effect.
 */
package mobi.renvelin.android.ui.screens.profile

internal object ProfileFragmentOld_onViewCreated_18_1 : () -> Unit {
    override fun invoke() {
        doNothing()
    }
    fun doNothing() {}
}
