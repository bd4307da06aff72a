/*
 * Response model that returns its profile schedule list payload as a list that is never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.ProfileSchedule

class ProfileScheduleResponse: BaseResponseModelM<ArrayList<ProfileSchedule>>() {
    override fun getData(): ArrayList<ProfileSchedule> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call, and changes made to it are not
            // kept.
            null -> ArrayList()
            else -> super.getData()
        }
    }
}
