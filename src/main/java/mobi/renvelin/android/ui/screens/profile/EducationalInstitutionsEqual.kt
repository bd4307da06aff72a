/*
 * Decides whether two lists of educational institutions hold matching entries, whatever order they
 * arrive in.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.jvm.functions.Function2
import mobi.renvelin.android.model.entities.EducationalInstitution

// Both lists are sorted by id, then compared pairwise by description, year and images.
internal object EducationalInstitutionsEqual : Function2<List<EducationalInstitution>?, List<EducationalInstitution>?, Boolean> {
  override fun invoke(p1: List<EducationalInstitution>?, p2: List<EducationalInstitution>?): Boolean {
    // A null list becomes empty, so null and an empty list compare equal.
    val p1_1 = p1?.sortedWith(EducationalInstitutionsByIdOne()) ?: emptyList()
    val p2_1 = p2?.sortedWith(EducationalInstitutionsByIdTwo()) ?: emptyList()

    if (p1_1.size != p2_1.size)
      return false

    // Ids only fix the pairing order, so [id 2, id 1] against [id 1, id 2] matches when each
    // same-position pair agrees on all three fields.
    p1_1.zip(p2_1).forEach { pair ->
      val one = pair.first
      val two = pair.second
      if (one.description != two.description ||
        one.graduationYear != two.graduationYear ||
        one.educationalInstitutionImages != two.educationalInstitutionImages)
        return false
    }

    return true
  }
}
