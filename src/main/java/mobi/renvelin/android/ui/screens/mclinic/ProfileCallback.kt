/*
 * Handles a loaded profile by storing it and its loaded flag in caller-owned refs. It then
 * publishes the profile, the current user list and a ready flag to the mediator LiveData.
 */
package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.model.response.ProfileResponse

internal class ProfileCallback(
    private val profileLoaded: Ref.BooleanRef,
    private val profile: Ref.ObjectRef<ProfileResponse.Profile?>,
    private val thisApply: MediatorLiveData<Triple<ProfileResponse.Profile?, List<ChatUser>?, Boolean>>,
    private val list: Ref.ObjectRef<List<ChatUser>?>,
    private val listLoaded: Ref.BooleanRef
) : (ProfileResponse.Profile?) -> Unit {
    override fun invoke(p: ProfileResponse.Profile?) {
        profileLoaded.element = true
        profile.element = p
        // Ready is true only if the list was loaded earlier. LiveData setValue must run on the
        // main thread.
        thisApply.value = Triple(
            profile.element,
            list.element,
            listLoaded.element && profileLoaded.element
        )
    }
}
