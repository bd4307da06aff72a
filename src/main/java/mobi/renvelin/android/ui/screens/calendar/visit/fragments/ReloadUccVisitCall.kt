package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.CalendarContentResponse
import retrofit2.Call

internal class ReloadUccVisitCall(private val viewModel: VisitViewModel) :
    () -> Call<CalendarContentResponse> {
    override fun invoke() =
        ApiV1.getAuthInstance().getVisitById(
            "visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages,partners,visit,event,partner,visitType,patient.user.accumulatedPointsStatusModel.translations,patient.patientDiseases.disease.translations,visit.visitFiles,visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages",
            viewModel.visit.value!!.getId())
}
