/*
 * Its data accessor always returns an empty string, whatever the reply held.
 */
package mobi.renvelin.android.model.response;

import mobi.renvelin.android.model.base.BaseResponseModel;

public class VersionResponse extends BaseResponseModel<String> {
    @Override
    public String getData() {
        return "";
    }
}
