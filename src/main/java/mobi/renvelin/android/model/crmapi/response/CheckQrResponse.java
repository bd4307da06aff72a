/*
 * Implements ResponseI directly rather than through BaseCrmResponse. Success comes from the status
 * field and the payload is a DataUrl, while version and visit timing return a fixed empty string
 * and -1.
 */
package mobi.renvelin.android.model.crmapi.response;

import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;

import mobi.renvelin.android.model.base.CrmError;
import mobi.renvelin.android.model.entities.DataUrl;

public class CheckQrResponse implements ResponseI<DataUrl> {
    private boolean status;
    private String message;
    private String user_message;
    private DataUrl data;

    @Override
    public boolean isResponseSuccessful() {
        return status;
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public int getMinimumVisitTime() {
        return -1;
    }

    @Override
    public int getVisitInterval() {
        return -1;
    }

    @Override
    public ErrorI getError() {
        // Built anew on every call, whatever status holds, from the user message and the fixed
        // code 111; an absent user message gives empty text.
        return new CrmError(getUserMessage(), 111);
    }

    public String getUserMessage() {
        return user_message == null ? "" : user_message;
    }

    @Override
    public DataUrl getData() {
        return data;
    }

}
