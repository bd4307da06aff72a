/*
 * Response callback that ignores the educational institution response, for calls whose result
 * needs no handling.
 */
package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.response.EducationalInstitutionResponse

internal object NoOpEducationalInstitutionListener1 :
    Function1<EducationalInstitutionResponse, Unit> {
    override fun invoke(p1: EducationalInstitutionResponse) = Unit
}
