/*
 * Hands a MessageResponse straight to a suspended coroutine by resuming its continuation, which
 * accepts only one resume per instance.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import mobi.renvelin.android.model.base.MessageResponse

internal class LogoutResponseCallback(private val continuation: Continuation<MessageResponse>) : Function1<MessageResponse, Unit> {
  override fun invoke(p1: MessageResponse) =
    continuation.resume(p1)
}
