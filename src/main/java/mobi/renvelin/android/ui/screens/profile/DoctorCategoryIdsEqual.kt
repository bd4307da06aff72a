/*
 * Matches two optional doctor categories by id alone, ignoring other fields; two nulls count as
 * equal.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.jvm.functions.Function2
import mobi.renvelin.android.model.entities.DoctorCategory

internal object DoctorCategoryIdsEqual : Function2<DoctorCategory?, DoctorCategory?, Boolean> {
  override fun invoke(p1: DoctorCategory?, p2: DoctorCategory?) = p1?.id == p2?.id
}
