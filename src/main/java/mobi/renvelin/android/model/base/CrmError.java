package mobi.renvelin.android.model.base;

import beta.framework.android.api.models.ErrorI;

/**
 * Fixed error value whose getters never return null: a missing message becomes an empty string,
 * and a missing code becomes 0.
 */
public class CrmError implements ErrorI {

    private String userMessage;
    private Integer code;

    public CrmError(String userMessage, Integer code) {
        this.userMessage = userMessage;
        this.code = code;
    }

    @Override
    public String getMsg() {
        return userMessage == null ? "" : userMessage;
    }

    @Override
    public Integer getCode() {
        return code == null ? 0 : code;
    }
}
