package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.request.ReactivateVisitRequest
import mobi.renvelin.android.model.response.CalendarContentResponse
import retrofit2.Call

internal class ReactivateUccCall(private val viewModel: VisitViewModel) :
    () -> Call<CalendarContentResponse> {
    override fun invoke() =
        ApiV1.getAuthInstance().reactivateUcc(viewModel.visit.value!!.getId(), ReactivateVisitRequest(null))
}
