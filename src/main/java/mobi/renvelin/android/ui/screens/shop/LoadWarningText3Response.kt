/*
 * Shared singleton whose invoke returns a new Retrofit call for the agreement of the postbox order
 * disclaimer type, with its translations included; running the call is left to the caller.
 */
package mobi.renvelin.android.ui.screens.shop

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.TermsAgreementResponse
import mobi.renvelin.android.ui.screens.agreement.data.AgreementType
import retrofit2.Call

internal object LoadWarningText3Response : () -> Call<TermsAgreementResponse?> {

    override fun invoke(): Call<TermsAgreementResponse?> = ApiV1.getAuthInstance().getAgreement(
        "translations",
        AgreementType.ORDER_POSTBOX_DISCLAIMER.type.typeId,
    )
}
