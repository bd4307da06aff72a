/*
 * Implements ResponseI for a balance payload, with version "" and both visit timings fixed at -1.
 * getData returns the response field or a new BalanceFishkaResponse, and getError wraps the user
 * message with code 115.
 */
package mobi.renvelin.android.model.response;

import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;

import mobi.renvelin.android.model.base.CrmError;

public class FishkaValueResponse implements ResponseI<BalanceFishkaResponse> {
    private String message;
    /**
     * Starts true, so isResponseSuccessful reports success unless status is set to false.
     */
    private boolean status = true;
    private String user_message;

    private BalanceFishkaResponse response;


    @Override
    public boolean isResponseSuccessful() {
        return status;
    }

    @Override
    public ErrorI getError() {
        return new CrmError(getUserMessage(), 115);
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
    public BalanceFishkaResponse getData() {
        return response == null ? new BalanceFishkaResponse() : response;
    }


    public String getUserMessage() {
        return user_message == null ? "" : user_message;
    }


}
