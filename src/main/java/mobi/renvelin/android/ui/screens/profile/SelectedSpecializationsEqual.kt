/*
 * Checks whether two specialization lists hold the same ids, whatever order they arrive in.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.jvm.functions.Function2
import mobi.renvelin.android.model.entities.Specialization

// Both lists are sorted by id, then compared pairwise by id.
internal object SelectedSpecializationsEqual : Function2<List<Specialization>?, List<Specialization>?, Boolean> {
  override fun invoke(p1: List<Specialization>?, p2: List<Specialization>?): Boolean {
    // Null lists turn into empty ones, so null equals an empty list.
    val one = p1?.sortedWith(SelectedSpecializationsByIdOne()) ?: emptyList()
    val two = p2?.sortedWith(SelectedSpecializationsByIdTwo()) ?: emptyList()

    if (one.size != two.size)
      return false

    // After sorting, [3, 1] and [1, 3] both read [1, 3] and match, while [1, 1] against [1, 2]
    // fails at the second pair.
    one.zip(two).forEach { pair ->
      if (pair.first.id != pair.second.id)
        return false
    }
    return true
  }
}
