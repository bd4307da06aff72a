/*
 * Stores step 2's completion flag, then recomputes the profile filling percentage from steps 1, 2,
 * 3 and 5.
 */
package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class ProfileFillingStep2Listener(
    private val step2: Ref.BooleanRef, private val liveData: MediatorLiveData<Int>, private val step1: Ref.BooleanRef, private val step3: Ref.BooleanRef,
    private val step5: Ref.BooleanRef
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        // The write goes through the ref, so every holder of the same ref sees it.
        step2.element = p1
        updateProfileFillingPercentage(liveData, step1, step2, step3, step5)
    }
}
