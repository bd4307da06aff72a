/*
 * Lists acquired tokens, with getData turning a null base value into a new empty list, so callers
 * can test isEmpty instead of null.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

/**
 * A response from API with GAMMA token
 */
public class GammaTokenResponse extends BaseResponseModelM<ArrayList<GammaToken>> {

    @Override
    public ArrayList<GammaToken> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

}
