/*
 * Wraps a Kotlin function as a LiveData Observer that hands each changed value to that function.
 */
package mobi.renvelin.android.ui.screens.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileFragmentOld_sam_androidx_lifecycle_Observer_0(private val function: Function1<Any?,
        Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) { function.invoke(t) }
    /**
     * Two such adapters compare equal when they wrap the same function, and hashCode uses that
     * function too, so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean { return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate }
    override val functionDelegate: Function<*> get() = function
    override fun hashCode(): Int { return functionDelegate.hashCode() }
}
