/*
 * Payload of an SMS reply: an int key and two strings.
 */
package mobi.renvelin.android.model.response;

public class SmsContentResponse {
    public int key;
    public String verification_type;
    public String transaction;
}
