/*
 * Response model that returns its invite-link list payload as a list that is never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.InvitePatientLink

class InvitePatientLinkResponse: BaseResponseModelM<List<InvitePatientLink>>() {
    override fun getData(): List<InvitePatientLink> {
        return when (super.getData()) {
            // When the inherited payload is null, each call builds a new empty list that is not
            // stored anywhere.
            null -> ArrayList()
            else -> super.getData()
        }
    }
}
