package mobi.renvelin.android.model.response;

/**
 * A model to store info about acquired GAMMA token
 */
public class GammaToken {

    /**
     * Public and unguarded; it may be null.
     */
    public String token;

}
