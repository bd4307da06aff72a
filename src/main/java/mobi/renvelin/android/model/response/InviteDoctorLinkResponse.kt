/*
 * Response model that returns its invite-link list payload as a list that is never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.InvitePatientLink

class InviteDoctorLinkResponse: BaseResponseModelM<List<InvitePatientLink>>() {
    override fun getData(): List<InvitePatientLink> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call, and changes made to that list
            // are not kept.
            null -> ArrayList()
            else -> super.getData()
        }
    }
}
