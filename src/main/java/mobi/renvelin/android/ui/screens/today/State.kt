/*
 * Models the stages of loading a user event. Empty and Loading carry no event, Success always
 * carries one, and Error keeps its throwable and may also hold an event.
 */
package mobi.renvelin.android.ui.screens.today

import mobi.renvelin.android.model.entities.UserEventContent

sealed class State {
    abstract val event: UserEventContent?

    object Empty : State() {
        override val event: UserEventContent? = null
    }

    object Loading : State() {
        override val event: UserEventContent? = null
    }

    data class Success(
        override val event: UserEventContent
    ) : State()

    data class Error(
        override val event: UserEventContent?,
        val throwable: Throwable
    ) : State()
}
