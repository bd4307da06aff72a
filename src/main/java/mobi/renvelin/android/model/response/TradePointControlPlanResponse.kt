package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM

/**
 * The trade-point visit plans of a med rep.
 */
class TradePointControlPlanResponse : BaseResponseModelM<ArrayList<TradePointPlan>>()
