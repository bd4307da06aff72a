/*
 * Forwards each call to the wrapped producer and returns the ViewModelStoreOwner it yields.
 */
package mobi.renvelin.android.ui.screens.auth

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
