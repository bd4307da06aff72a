package mobi.renvelin.android.ui.screens.calendar

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Повторяет логику получения [CreationExtras] для `viewModels`: сначала переданный
 * производитель, затем extras владельца по умолчанию, иначе [CreationExtras.Empty].
 */
internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null falls through to the owner's extras, just like a missing
        // producer.
        extrasProducer?.invoke()?.let { return it }
        // The owner is resolved only here, so a supplied extras producer never forces the lazy
        // owner.
        val owner = ownerDelegate.value
        val provider = owner as? HasDefaultViewModelProviderFactory ?: return CreationExtras.Empty
        return provider.defaultViewModelCreationExtras
    }
}
