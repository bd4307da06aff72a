/*
 * Integer status codes: the negative values are client-side outcomes that NCallBack passes to
 * onFailure and mostly keeps from showing dialogs, while the positive values mirror HTTP codes,
 * with 200 up to but excluding 300 treated as success.
 */
package beta.framework.android.api;

public class ResponseStatus {

    //REQUEST STATUS VAR
    public static final int FAIL = -41;
    public static final int NO_INTERNET_CONNECTION = -42;


    //HTTP STATUS VAR
    public static final int STATUS_OK = 200;
    public static final int STATUS_300 = 300;
    public static final int STATUS_FAIL_400 = 400;
    public static final int STATUS_FAIL_401 = 401;
    public static final int STATUS_FAIL_404 = 404;

    //HELPER VAR
    public static final int CLASS_CAST_ERROR = -5;
    public static final int BODY_STATUS_FALSE = -4;
    public static final int UNKNOWN_ERROR = -3;
    public static final int NULL_ERROR = -2;
    public static final int NULL_BODY = -1;
}
