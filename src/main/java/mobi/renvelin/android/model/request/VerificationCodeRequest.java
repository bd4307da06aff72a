/*
 * Asks for a verification code for a user and phone, with verification type as a free string.
 */
package mobi.renvelin.android.model.request;

public class VerificationCodeRequest {
    private final String verification_type, phone_number;
    private final int user_id;

    public VerificationCodeRequest(int user_id, String verification_type, String phone_number) {

        this.user_id = user_id;
        this.verification_type = verification_type;
        this.phone_number = phone_number;
    }
}
