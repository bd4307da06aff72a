/*
 * Handles a loaded user list by storing it and its loaded flag in caller-owned refs. It then
 * publishes the profile, the list and a ready flag to the mediator LiveData.
 */
package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.model.response.ProfileResponse

internal class UserListCallback(
    private val listLoaded: Ref.BooleanRef,
    private val list: Ref.ObjectRef<List<ChatUser>?>,
    private val thisApply: MediatorLiveData<Triple<ProfileResponse.Profile?, List<ChatUser>?, Boolean>>,
    private val profile: Ref.ObjectRef<ProfileResponse.Profile?>,
    private val profileLoaded: Ref.BooleanRef
) : (List<ChatUser>?) -> Unit {
    override fun invoke(ls: List<ChatUser>?) {
        listLoaded.element = true
        list.element = ls
        // Ready becomes true here only when the profile was loaded first. setValue needs the main
        // thread.
        thisApply.value = Triple(
            profile.element,
            list.element!!,
            listLoaded.element && profileLoaded.element
        )
    }
}
