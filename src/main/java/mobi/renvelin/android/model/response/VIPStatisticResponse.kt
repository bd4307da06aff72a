package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM

/**
 * Statistics of the user's VIP trade points.
 */
class VIPStatisticResponse : BaseResponseModelM<ArrayList<VIPStatistic>>()
