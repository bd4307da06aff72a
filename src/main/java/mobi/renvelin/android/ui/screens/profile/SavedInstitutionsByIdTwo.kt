/*
 * A second ascending-by-id comparator for institutions, identical in logic to
 * SavedInstitutionsByIdOne.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.EducationalInstitution

internal class SavedInstitutionsByIdTwo : Comparator<EducationalInstitution> {
  override fun compare(p0: EducationalInstitution, p1: EducationalInstitution) = compareValues(p0.id, p1.id)
}
