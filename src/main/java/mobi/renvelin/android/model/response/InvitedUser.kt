/*
 * Invited person's id, phone and name parts, each of which may be absent.
 */
package mobi.renvelin.android.model.response

data class InvitedUser(
    val id: Int?,
    val phone: String?,
    val first_name: String?,
    val middle_name: String?,
    val last_name: String?
)
