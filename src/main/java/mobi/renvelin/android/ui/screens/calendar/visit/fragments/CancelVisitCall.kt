package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.constants.VisitType
import mobi.renvelin.android.model.base.MessageResponse
import retrofit2.Call

internal class CancelVisitCall(private val viewModel: VisitViewModel) :
    () -> Call<MessageResponse> {
    // Visit type 1 is declined directly, every other type through the Zoom endpoint
    override fun invoke() = if (viewModel.visit.value!!.visitTypeId == VisitType.VISIT_TYPE_REAL)
        ApiV1.getAuthInstance().declineVisit(viewModel.visit.value!!.id)
    else ApiV1.getAuthInstance().declineVisitZoom(viewModel.visit.value!!.id)
}
