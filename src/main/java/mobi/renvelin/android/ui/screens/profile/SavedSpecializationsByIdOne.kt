/*
 * Sorts specializations by ascending id; compareValues ranks a null id below any value.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.Specialization

internal class SavedSpecializationsByIdOne : Comparator<Specialization> {
  override fun compare(p0: Specialization, p1: Specialization) = compareValues(p0.id, p1.id)
}
