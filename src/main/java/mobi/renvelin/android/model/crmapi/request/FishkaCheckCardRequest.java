package mobi.renvelin.android.model.crmapi.request;

/**
 * Asks the CRM whether a Fishka card number belongs to the given phone.
 */
public class FishkaCheckCardRequest {

    private final int user_id;
    private final String card_number;
    private final String phone;

    public FishkaCheckCardRequest(int user_id, String card_number, String phone) {
        this.user_id     = user_id;
        this.card_number = card_number;
        this.phone       = phone;
    }

}
