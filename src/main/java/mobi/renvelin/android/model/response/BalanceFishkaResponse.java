/*
 * Wraps a BalanceFishka; FishkaValueResponse.getData returns one, creating it if null.
 */
package mobi.renvelin.android.model.response;

public class BalanceFishkaResponse {

    public BalanceFishka cashbackConfig;
}
