/*
 * Resumes the suspended caller with null when any ProfileResponse arrives; the content is ignored,
 * and one instance resumes only once.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import mobi.renvelin.android.model.response.ProfileResponse

internal class SaveProfileResponseCallback(private val continuation: Continuation<Void?>) : Function1<ProfileResponse, Unit> {
  override fun invoke(p0: ProfileResponse) {
    continuation.resume(null)
  }
}
