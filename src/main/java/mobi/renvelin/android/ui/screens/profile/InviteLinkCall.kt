/*
 * Builds the invite-link request through ApiV1.getAuthInstance(); each invoke asks for a new
 * Retrofit Call, since one Call can execute only once.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.jvm.functions.Function0
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.InvitePatientLinkResponse
import retrofit2.Call

internal object InviteLinkCall : Function0<Call<InvitePatientLinkResponse>> {
  override fun invoke(): Call<InvitePatientLinkResponse> = ApiV1.getAuthInstance().getInviteLink()
}
