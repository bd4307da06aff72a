/*
 * Returns the ViewModelStore of the lazily held owner; the owner is created on the first read of
 * value and reused after that.
 */
package mobi.renvelin.android.ui.screens.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentOld_special_inlined_viewModels_default_3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
