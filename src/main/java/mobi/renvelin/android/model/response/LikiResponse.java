/*
 * Implements ResponseI directly with its own status and user_message fields. It reports success
 * from status and reports errors as a CrmError carrying the user message and code 111. The version
 * is "" and both visit timings are -1.
 */
package mobi.renvelin.android.model.response;

import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;

import mobi.renvelin.android.model.base.CrmError;

public class LikiResponse implements ResponseI<LikiContentResponse> {

    private String message;
    private boolean status;
    private String user_message;

    public LikiContentResponse response;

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
        return -1;
    }

    @Override
    public int getMinimumVisitTime() {
        return -1;
    }

    @Override
    public LikiContentResponse getData() {
        // A null response becomes a new, memberless LikiContentResponse.
        return response == null ? new LikiContentResponse() : response;
    }


    public String getUserMessage() {
        return user_message == null ? "" : user_message;
    }


}
