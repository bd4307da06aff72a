/*
 * Base callback for REST calls that adds app rules to the framework NCallBack. It takes the
 * server's message from the error body when no message is given, logs out on 401, and on 498 hands
 * the call to the shared token refresher. The constructors only fill the inherited context, dialog
 * callback and token updater fields, and any of them may stay unset.
 */
package mobi.renvelin.android.api;

import android.content.Context;

import beta.framework.android.api.NCallBack;
import beta.framework.android.api.RequestTokenUpdater;
import beta.framework.android.ui.dialogs.manager.DialogsBuilder;

import java.io.IOException;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.utils.Logout;
import mobi.renvelin.android.utils.MGeneralUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extra logic for API calls
 *
 * @param <T> type of response model
 */
public abstract class MCallback<T> extends NCallBack<T> {

    public MCallback(Context context, DialogsBuilder.DialogCallback dialogCallback, RequestTokenUpdater requestTokenUpdater) {
        this(context, dialogCallback);
        this.requestTokenUpdater = requestTokenUpdater;
    }

    public MCallback(Context context, RequestTokenUpdater requestTokenUpdater) {
        this(context);
        this.requestTokenUpdater = requestTokenUpdater;
    }

    public MCallback(RequestTokenUpdater requestTokenUpdater) {
        this.requestTokenUpdater = requestTokenUpdater;
    }

    public MCallback(Context context, DialogsBuilder.DialogCallback dialogCallback) {
        this.context = context;
        this.dialogCallback = dialogCallback;
    }

    public MCallback(Context context) {
        this.context = context;
    }

    public MCallback() {}


    @Override
    protected String getErrorMessage(Response response, Throwable t, int statusCode, String errorMessage) {
        // Only when no message was given and a response exists, so a network failure with no
        // response uses the framework's own message.
        if (MGeneralUtils.isNullOrEmpty(errorMessage) && response != null) {
            ResponseBody error = response.errorBody();
            if (error != null) return parseErrorMessage(error);
        }
        return super.getErrorMessage(response, t, statusCode, errorMessage);
    }

    @Override
    protected void handleError(Call<T> call, Response<T> response, Throwable t, final int errorType,
                               String errorMessage) {
        // errorType is checked against the status values 401 and 498; every other value goes to
        // the framework's default handling.
        switch (errorType) {
            case 401:
                Logout.logout();
                break;
            case 498:
                // A refresh is requested only while the inherited recalled flag is false; the
                // failed call and this callback are passed to the refresher returned by AppLoader.
                if (!recalled)
                    AppLoader.getTokenRefresher().refreshToken(call, this);
                break;
            default:
                super.handleError(call, response, t, errorType, errorMessage);
        }
    }

    /**
     * Expects a body such as {"errors":{"message":"Bad code"}}, which gives "Bad code". Malformed
     * JSON, a missing key or a read failure prints a stack trace and gives "". That empty result
     * is returned as it is, without the super fallback. The body can be read only once.
     */
    private String parseErrorMessage(ResponseBody errorBody) {
        try {
            JSONObject jsonObject = new JSONObject(errorBody.string());
            JSONObject message = jsonObject.getJSONObject("errors");
            return message.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
