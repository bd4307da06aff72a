/*
 * Delegates to the given owner producer on every call, so each invoke runs that producer again and
 * returns its result.
 */
package mobi.renvelin.android.ui.screens.profile

import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentOld_special_inlined_viewModels_default_2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner { return ownerProducer.invoke() }
}
