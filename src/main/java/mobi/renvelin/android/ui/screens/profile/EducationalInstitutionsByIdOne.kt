/*
 * Orders educational institutions by ascending id; compareValues places a null id before any
 * non-null one.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.EducationalInstitution

internal class EducationalInstitutionsByIdOne : Comparator<EducationalInstitution> {
  override fun compare(p0: EducationalInstitution, p1: EducationalInstitution): Int =
    compareValues(p0.id, p1.id)
}
