/*
 * Resumes the waiting coroutine with the User taken from a UserResponse; the rest of the response
 * is dropped, and only one resume is allowed.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.response.UserResponse

internal class ProfileUserCallback(private val continuation: Continuation<User>) : Function1<UserResponse, Unit> {
  override fun invoke(msg: UserResponse) {continuation.resume(msg.user)}
}
