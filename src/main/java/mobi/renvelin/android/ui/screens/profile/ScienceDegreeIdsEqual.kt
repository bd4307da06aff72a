/*
 * Treats two optional science degrees as equal when their ids match; two nulls match as well.
 */
package mobi.renvelin.android.ui.screens.profile

import kotlin.jvm.functions.Function2
import mobi.renvelin.android.model.entities.ScienceDegree

internal object ScienceDegreeIdsEqual : Function2<ScienceDegree?, ScienceDegree?, Boolean> {
  override fun invoke(p1: ScienceDegree?, p2: ScienceDegree?) = p1?.id == p2?.id
}
