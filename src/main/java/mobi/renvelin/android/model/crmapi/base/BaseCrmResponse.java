package mobi.renvelin.android.model.crmapi.base;

import beta.framework.android.api.models.ErrorI;
import beta.framework.android.api.models.ResponseI;

import mobi.renvelin.android.model.base.CrmError;

/**
 * Base class for CRM API responses. Success comes from the status field. getError builds a new
 * CrmError on each call from the user message and the code that the subclass supplies. For visit
 * time, visit interval and version, which this API lacks, it returns the fixed values -1, -1 and
 * an empty string.
 */
public abstract class BaseCrmResponse<D> implements ResponseI<D> {

    private boolean status;
    private String  message;
    private String  user_message;

    public String getUserMessage() {
        return user_message == null ? "" : user_message;
    }

    @Override
    public boolean isResponseSuccessful() {
        return status;
    }

    @Override
    public ErrorI getError() {
        return new CrmError(getUserMessage(), getCode());
    }

    @Override
    public int getMinimumVisitTime() {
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

    protected abstract Integer getCode();
}
