/*
 * Posts the year string at the chosen index to the view model's startYear.
 */
package mobi.renvelin.android.ui.screens.profile

internal class ProfileFragmentOld_onViewCreated_2_7(
    private val fragment: ProfileFragmentOld,
    private val years: List<String>
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // An index outside years throws IndexOutOfBoundsException.
        fragment.vm.startYear.postValue(years[it])
    }
}
