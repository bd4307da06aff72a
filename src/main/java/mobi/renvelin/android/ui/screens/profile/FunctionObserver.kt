/*
 * Adapts a Kotlin function to a lifecycle Observer; equals and hashCode use the wrapped function,
 * so two adapters around one function count as the same observer.
 */
package mobi.renvelin.android.ui.screens.profile

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>): Observer<T>, FunctionAdapter {
  override fun onChanged(p0: T) = function.invoke(p0)
  override fun getFunctionDelegate(): Function<*> = function
  override fun equals(p0: Any?) = p0 is Observer<*> && p0 is FunctionAdapter && functionDelegate == p0.functionDelegate
  override fun hashCode() = functionDelegate.hashCode()
}
