/*
 * Resumes a waiting coroutine with null once a ProfileResponse arrives, so only the arrival
 * matters and its content is discarded.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import mobi.renvelin.android.model.response.ProfileResponse

internal class SaveCancelChangesCallback(private val continuation: Continuation<Void?>) : Function1<ProfileResponse, Unit> {
  override fun invoke(p0: ProfileResponse) {
    continuation.resume(null)
  }
}
