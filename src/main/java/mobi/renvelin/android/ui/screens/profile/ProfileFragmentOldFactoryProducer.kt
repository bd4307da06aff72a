/*
 * Hands out a ViewModelProvider.Factory as a plain function: each call resolves the lazy owner and
 * uses its default factory when it offers one, otherwise the fragment's default factory.
 */
package mobi.renvelin.android.ui.screens.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentOldFactoryProducer(
    private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value here resolves the owner at invoke time, not when this
        // producer is built.
        val factoryPromise = ownerDelegate.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
        return (factoryPromise ?: thisViewModels.defaultViewModelProviderFactory)
    }
}
