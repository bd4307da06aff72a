package mobi.renvelin.android.model.crmapi.request;

/**
 * Immutable transaction payload with password, verification type chosen by the caller, user id,
 * integer value and payment details. All fields are final and set once in the constructor, and the
 * class declares no accessors.
 */
public class TransactionRequest {

    private final String password;
    private final String verification_type;
    private final int user_id;
    private final int value;
    private final String payment_details;

    public TransactionRequest(String password, String verification_type, int user_id, int value, String payment_details) {
        this.password          = password;
        this.verification_type = verification_type;
        this.user_id           = user_id;
        this.value             = value;
        this.payment_details   = payment_details;
    }

}
