/*
 * Adapts an SMS reply to ResponseI. The status field alone decides success, user_message feeds the
 * error, and data carries the SmsContentResponse payload.
 */
package mobi.renvelin.android.model.response;

import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;

import mobi.renvelin.android.model.base.CrmError;

public class SmsResponse implements ResponseI<SmsContentResponse> {
    private String user_message;
    private String message;
    private boolean status;

    public SmsContentResponse data;

    @Override
    public boolean isResponseSuccessful() {
        return status;
    }

    @Override
    public ErrorI getError() {
        // Builds a new CrmError with code 111 on every call, even when status is true; a missing
        // user message becomes an empty string.
        return new CrmError(getUserMessage(), 111);
    }

    @Override
    public int getMinimumVisitTime() {
        // -1 here and in getVisitInterval, as this reply carries no visit timing.
        return -1;
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public int getVisitInterval() {
        return -1;
    }

    @Override
    public SmsContentResponse getData() {
        // Missing data yields a fresh payload whose key is 0 and whose strings are null.
        return data == null ? new SmsContentResponse() : data;
    }

    public String getUserMessage() {
        return user_message == null ? "" : user_message;
    }
}
