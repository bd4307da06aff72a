/*
 * Builds a request body for a Fishka card. The constructor fills fixed partner and place codes and
 * the credentials, signs the card number with a double SHA-256 hash, and adds a random request id
 * and the current time.
 */
package mobi.renvelin.android.model.entities;

import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FishkaRequest {
    private String apiToken;
    private String partnerCode;
    private String placeCode;
    private String signature;
    private String cardNo;
    private String apiUser;
    private String date;
    private String requestId;
    private boolean debugSignatureExplain;

    public FishkaRequest(String cardFishka) {
        String partnerCode = "055";
        String placeCode = "DEFAULT";
        String apiKey = "YOUR_API_KEY";
        // signature = sha256(sha256(partnerCode + placeCode + card) + apiKey)
        String shaOne = partnerCode + placeCode + cardFishka;
        String shaTwo = sha256(shaOne);
        // The inner hash goes in as its lowercase hex text, not raw bytes, before the key is
        // appended, so both steps must keep this order.
        String shaThree = sha256(shaTwo + apiKey);

        this.apiToken = "YOUR_API_TOKEN";
        this.partnerCode = partnerCode;
        this.placeCode = placeCode;
        debugSignatureExplain = true;
        this.signature = shaThree;
        this.cardNo = cardFishka;
        apiUser = "YOUR_API_USER";
        requestId = UUID.randomUUID().toString();
        // Converting to seconds and multiplying by 1000 drops the milliseconds, e.g. 1234567 ms
        // becomes 1234000.
        date = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) * 1000);
 }

    public static String sha256(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff maps a signed byte to 0..255, e.g. -1 gives ff; a one-digit
                // result gets a leading zero so every byte takes two characters.
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (Exception ex) {
            // Checked exceptions from the algorithm lookup or the encoding are rethrown unchecked.
            throw new RuntimeException(ex);
        }

    }
}
