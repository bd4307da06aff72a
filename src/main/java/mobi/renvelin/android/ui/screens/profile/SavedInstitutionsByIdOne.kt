/*
 * Orders educational institutions by ascending id, with compareValues putting a null id first.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.EducationalInstitution

internal class SavedInstitutionsByIdOne : Comparator<EducationalInstitution> {
  override fun compare(p0: EducationalInstitution, p1: EducationalInstitution) = compareValues(p0.id, p1.id)
}
