package mobi.renvelin.android.model.response;

import mobi.renvelin.android.model.base.BaseResponseModelM;

/**
 * Response from api when no data exists in api level
 */
public class EmptyResponse extends BaseResponseModelM {

}
