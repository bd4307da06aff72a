/*
 * Retrofit callback base that turns a finished call into onSuccess, or into handleError followed
 * by onFailure(code, message), and then onFinally, while canceled calls get no callbacks at all. A
 * 2xx body that implements ResponseI also pushes server settings into FrameworkLoader and can be
 * stopped by VersionControl before any outcome callback runs. A 400 response has its error body
 * parsed as BaseResponseModelForError. Error dialogs go through one static Dialog shared by all
 * instances, so a new info dialog is skipped while an earlier one is still showing.
 */
package beta.framework.android.api;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.R;
import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;
import beta.framework.android.api.models.err.BaseResponseModelForError;
import beta.framework.android.ui.dialogs.manager.DialogsBuilder;
import beta.framework.android.ui.dialogs.manager.DialogsManager;
import beta.framework.android.util.InternetUtils;
import beta.framework.android.util.PermissionsUtils;
import beta.framework.android.util.VersionControl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NCallBack<T> implements Callback<T> {

    /**
     * Static, so it is shared across every NCallBack instance and every request, not per callback.
     */
    private static Dialog dialog;
    protected Context context;
    protected DialogsBuilder.DialogCallback dialogCallback;
    protected boolean recalled;
    protected RequestTokenUpdater requestTokenUpdater;

    public void setRecalled() {
        recalled = true;
    }

    public boolean isRecalled() {
        return recalled;
    }

    /**
     * The constructors chain down to the no-argument one; any context, dialog callback or token
     * updater not passed stays null.
     */
    public NCallBack(Context context, DialogsBuilder.DialogCallback dialogCallback, RequestTokenUpdater requestTokenUpdater) {
        this(context, dialogCallback);
        this.requestTokenUpdater = requestTokenUpdater;
    }

    public NCallBack(Context context, RequestTokenUpdater requestTokenUpdater) {
        this(context);
        this.requestTokenUpdater = requestTokenUpdater;
    }

    public NCallBack(RequestTokenUpdater requestTokenUpdater) {
        this();
        this.requestTokenUpdater = requestTokenUpdater;
    }

    public NCallBack(Context context, DialogsBuilder.DialogCallback dialogCallback) {
        this(context);
        this.dialogCallback = dialogCallback;
    }

    public NCallBack(Context context) {
        this();
        this.context = context;
    }

    public NCallBack() {
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A canceled call returns here, before onFailure or onFinally.
        if (call.isCanceled()) return;
        int responseCode = response.code();
        // Only 200 up to 299 counts as HTTP success, e.g. a 204 with no body lands in the
        // NULL_BODY branch.
        if (responseCode >= ResponseStatus.STATUS_OK && responseCode < ResponseStatus.STATUS_300) {
            T body = response.body();
            if (body == null) {
                // NULL_BODY suppresses the dialog in shouldShowDialog, so only onFailure and
                // onFinally report this case.
                handleError(call, response, null, ResponseStatus.NULL_BODY);
                onFailure(ResponseStatus.NULL_BODY, null);
                onFinally();
            } else {
                if (body instanceof ResponseI) {
                    ResponseI responseI = (ResponseI) body;

                    // Each setting sits in its own try so a failing getter or an uninitialized
                    // FrameworkLoader (its exception is unchecked here) does not stop the later
                    // updates or the success handling.
                    try {
                        FrameworkLoader.setMinimumVisitTime(responseI.getMinimumVisitTime());
                        // Values other than 0 or 1 keep the previous teleclinica flag.
                        if (responseI.getTeleclinicaAvailable() == 0 || responseI.getTeleclinicaAvailable() == 1)
                            FrameworkLoader.setTeleclinicaEnabled(responseI.getTeleclinicaAvailable() == 1 ? true : false);
                    } catch (Exception ignored) {

                    }

                    try {
                        FrameworkLoader.setVisitInterval(responseI.getVisitInterval());
                    } catch (Exception ignored) {

                    }
                    try {

                        // -1 leaves the current pointsToCommodityUnit unchanged
                        if (responseI.getPointsToCommodityUnit() != -1)
                            FrameworkLoader.setPointsToCommodityUnit(responseI.getPointsToCommodityUnit());
                    } catch (Exception ignored) {

                    }
                    // A failed version check returns without onSuccess, onFailure or onFinally.
                    if (FrameworkLoader.isVersionControlEnalbed() && !VersionControl.checkVersion(responseI.getVersion()))
                        return;
                    // HTTP success is not enough; the body's own success flag decides, and a false
                    // flag is reported with the error code carried in the body.
                    if (responseI.isResponseSuccessful()) {
                        onSuccess(body);
                    } else {
                        processOnResponseError(call, response, responseI);
                    }
                } else {
                    // A body type that does not implement ResponseI can never reach onSuccess; it
                    // is always reported as CLASS_CAST_ERROR.
                    handleError(call, response, null, ResponseStatus.CLASS_CAST_ERROR);
                    onFailure(ResponseStatus.CLASS_CAST_ERROR, null);
                }
                onFinally();
            }
        } else {

            // Same value as responseCode, read again from the response.
            int responseCode2 = response.code();
            // If the 400 error body cannot be read or parsed, including Gson returning null so
            // that getError throws, the catch falls back to reporting plain code 400.
            if (responseCode == 400) {
                try {
                    final String responseError = response.errorBody().string();
                    Type typeOfError = new TypeToken<BaseResponseModelForError<String>>() {
                    }.getType();
                    ResponseI responseI = new Gson().fromJson(responseError, typeOfError);
                    processOnResponseError(call, response, responseI);
                    onFinally();
                } catch (Exception e) {
                    handleError(call, response, null, responseCode2);
                    onFailure(responseCode2, null);
                    onFinally();
                }

            } else {

                // Positive HTTP codes such as 401 or 404 reach the default branch of
                // shouldShowDialog, so a dialog is requested with whatever getErrorMessage
                // returns.
                handleError(call, response, null, responseCode2);
                onFailure(responseCode2, null);
                onFinally();

            }
        }
    }

    /**
     * A body with no error object is reported as NULL_ERROR, which shows no dialog; otherwise the
     * server's code and message are passed on.
     */
    protected void processOnResponseError(Call<T> call, Response<T> response, ResponseI responseI) {
        int code;
        ErrorI errorI = responseI.getError();

        if (errorI == null) {
            code = ResponseStatus.NULL_ERROR;
        } else {
            code = errorI.getCode();
        }
        String errorBodyMSG = getResponseBodyErrorMsg(errorI);
        handleError(call, response, null, code, errorBodyMSG);
        onFailure(code, errorBodyMSG);
    }

    protected void handleError(Call<T> call, Response<T> response, Throwable throwable, int responseStatus) {
        handleError(call, response, throwable, responseStatus, null);
    }

    protected void handleError(Call<T> call, Response<T> response, Throwable throwable, int responseStatus, String errorBodyMsg) {
        // The message comes from getErrorMessage, which subclasses can override to build text from
        // the response or throwable.
        if (shouldShowDialog(responseStatus))
            showInfoDialog(context, getErrorMessage(response, throwable, responseStatus, errorBodyMsg), dialogCallback);
    }

    /**
     * Returns true only for codes not listed below, i.e. HTTP status codes and server error codes;
     * returning false for NO_INTERNET_CONNECTION stops handleError from showing a second, generic
     * dialog after the one shown here.
     */
    protected boolean shouldShowDialog(int responseStatus) {
        switch (responseStatus) {
            case ResponseStatus.NO_INTERNET_CONNECTION:
                // shows its own dialog, then falls through
                showInfoDialog(context, R.string.no_internet_err, dialogCallback);
            case ResponseStatus.CLASS_CAST_ERROR:
            case ResponseStatus.UNKNOWN_ERROR:
            case ResponseStatus.NULL_BODY:
            case ResponseStatus.NULL_ERROR:
            case ResponseStatus.BODY_STATUS_FALSE:
            case ResponseStatus.FAIL:
                return false;
            default:
                return true;
        }
    }

    protected String getResponseBodyErrorMsg(ErrorI errorI) {
        return errorI == null ? null : errorI.getMsg();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) return;
        // Calls the int overload of onFailure, not this Retrofit overload, so there is no
        // recursion.
        int error = checkError(t);
        handleError(call, null, t, error);
        onFailure(error, null);
        onFinally();
    }

    /**
     * Starts at FAIL; the network-state check runs only when ACCESS_NETWORK_STATE is granted, and
     * an UnknownHostException forces NO_INTERNET_CONNECTION either way, e.g. a timeout with the
     * network up stays FAIL and shows no dialog.
     */
    protected int checkError(Throwable t) {
        int error = ResponseStatus.FAIL;
        if (PermissionsUtils.mCheckPermissions(context, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}))
            if (!InternetUtils.isAnyNetworkEnabled())
                error = ResponseStatus.NO_INTERNET_CONNECTION;
        if (t instanceof UnknownHostException) error = ResponseStatus.NO_INTERNET_CONNECTION;
        return error;
    }

    protected void showInfoDialog(Context context, int string_id) {
        showInfoDialog(context, string_id, null);
    }

    protected void showInfoDialog(Context context, String msg) {
        showInfoDialog(context, msg, null);
    }

    protected void showInfoDialog(Context context, String msg, DialogsBuilder.DialogCallback dialogCallback) {
        // Skips while the shared dialog is still visible, so errors arriving together from
        // different callbacks produce at most one info dialog.
        if (dialog != null && dialog.isShowing()) return;
        dialog = DialogsManager.showInfoDialog(context, msg, dialogCallback);
    }

    protected void showInfoDialog(Context context, int string_id, DialogsBuilder.DialogCallback dialogCallback) {
        if (dialog != null && dialog.isShowing()) return;
        dialog = DialogsManager.showInfoDialog(context, string_id, dialogCallback);
    }

    /**
     * By default returns the body's error message unchanged and ignores the response, throwable
     * and status.
     */
    protected String getErrorMessage(Response response, Throwable t, int apiStatus, String errorMsg) {
        return errorMsg;
    }

    /**
     * @param responseStatus contains errors that listed in {@code ResponseStatus} and status codes
     */
    protected void onFailure(int responseStatus) {
    }

    /**
     * @param responseStatus contains errors that listed in {@code ResponseStatus} and status codes
     */
    protected void onFailure(int responseStatus, String errorMsg) {
        // Delegates to the one-argument form, so a subclass may override either; overriding this
        // one without calling super means the one-argument form is never called.
        onFailure(responseStatus);
    }

    /**
     * Called after the result of a request has been handled
     */
    protected void onFinally() {
    }

}
