/*
 * Returns the view model store of the lazily resolved owner, which is produced on first access and
 * reused afterwards.
 */
package mobi.renvelin.android.ui.screens.auth

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
