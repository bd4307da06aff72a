/*
 * Implements ResponseI directly rather than extending the base model, and keeps its own message,
 * status and user_message fields. Success is the status flag, and getError wraps the user message
 * with code 111 in a CrmError.
 */
package mobi.renvelin.android.model.response;

import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;

import mobi.renvelin.android.model.base.CrmError;

public class FishkaResponse implements ResponseI<LikiContentResponse> {

    private String message;
    private boolean status;
    private String user_message;

    public LikiContentResponse response;

    public LikiContentResponse validationMessages;
    public LikiContentResponse fieldValidationMessages;

    @Override
    public boolean isResponseSuccessful() {
        return status;
    }

    @Override
    public ErrorI getError() {
        return new CrmError(getUserMessage(), 111);
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public int getVisitInterval() {
        // Both visit timings are fixed at -1.
        return -1;
    }

    @Override
    public int getMinimumVisitTime() {
        return -1;
    }

    @Override
    public LikiContentResponse getData() {
        // getData returns validationMessages, not response, and falls back to a new
        // LikiContentResponse when it is null.
        return validationMessages == null ? new LikiContentResponse() : validationMessages;
    }


    public String getUserMessage() {
        return user_message == null ? "" : user_message;
    }


}
