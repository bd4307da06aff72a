/*
 * Returns the fragment it was built with every time it is invoked.
 */
package mobi.renvelin.android.ui.screens.profile

import androidx.fragment.app.Fragment

class ProfileFragmentOld_special_inlined_viewModels_default_1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment { return fragment  }
}
