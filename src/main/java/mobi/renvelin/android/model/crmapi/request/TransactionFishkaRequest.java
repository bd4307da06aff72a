package mobi.renvelin.android.model.crmapi.request;

/**
 * Immutable payload for a transaction confirmed by "fishka" verification. The verification type is
 * fixed in the constructor. The other fields are the same as in TransactionRequest. The class
 * declares no accessors.
 */
public class TransactionFishkaRequest {

    private final String password;
    private final String verification_type;
    private final int user_id;
    private final int value;
    private final String payment_details;

    public TransactionFishkaRequest(String password, int user_id, int value, String payment_details) {
        this.password          = password;
        this.verification_type = "fishka";
        this.user_id           = user_id;
        this.value             = value;
        this.payment_details   = payment_details;
    }

}
