/*
 * Holds one integer balance, carried as cashbackConfig in BalanceFishkaResponse.
 */
package mobi.renvelin.android.model.response;

public class BalanceFishka {
    public int balanceInMoney;
}
