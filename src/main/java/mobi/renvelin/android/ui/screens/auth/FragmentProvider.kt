/*
 * Function object that always returns the fragment it was given.
 */
package mobi.renvelin.android.ui.screens.auth

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
