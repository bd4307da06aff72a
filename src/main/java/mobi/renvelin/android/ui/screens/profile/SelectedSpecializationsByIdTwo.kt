/*
 * Applies the same ascending id ordering to the second list in SelectedSpecializationsEqual.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.Specialization

internal class SelectedSpecializationsByIdTwo : Comparator<Specialization> {
  override fun compare(p0: Specialization, p1: Specialization) = compareValues(p0.id, p1.id)
}
