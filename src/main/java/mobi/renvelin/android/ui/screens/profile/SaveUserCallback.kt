/*
 * Unwraps the User from a UserResponse and resumes the waiting coroutine with it; the continuation
 * may be resumed only once.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.response.UserResponse

internal class SaveUserCallback(private val continuation: Continuation<User>) : Function1<UserResponse, Unit> {
  override fun invoke(msg: UserResponse) {continuation.resume(msg.user)}
}
