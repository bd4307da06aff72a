/*
 * Compares two optional age groups by id alone, so two nulls are equal.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.jvm.functions.Function2
import mobi.renvelin.android.model.entities.AgeGroup

internal object AgeGroupIdsEqual : Function2<AgeGroup?, AgeGroup?, Boolean> {
  override fun invoke(p1: AgeGroup?, p2: AgeGroup?) = p1?.id == p2?.id
}
