/*
 * Unlike its sibling responses, getData passes the inherited value straight through, so it may
 * return null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM

class DiscussDashboardResponse : BaseResponseModelM<DiscussDashboard>(){
    override fun getData(): DiscussDashboard? = super.getData()
}
