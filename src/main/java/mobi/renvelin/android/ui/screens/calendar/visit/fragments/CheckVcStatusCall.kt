package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.VCStatusResponse
import retrofit2.Call

internal class CheckVcStatusCall(private val viewModel: VisitViewModel) :
    () -> Call<VCStatusResponse> {
    override fun invoke() = ApiV1.getAuthInstance().checkVisitRemoteZoom(viewModel.visit.value!!.getId())
}
