package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.EmptyResponse
import retrofit2.Call

internal class EndDiscussionCall(private val viewModel: VisitViewModel) :
    () -> Call<EmptyResponse> {
    override fun invoke() = ApiV1.getAuthInstance().visitEndZoom(viewModel.visit.value?.id ?: 0)
}
