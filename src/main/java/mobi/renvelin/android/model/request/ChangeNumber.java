/*
 * Holds one mutable public phone string, set at construction.
 */
package mobi.renvelin.android.model.request;

public class ChangeNumber {
    public String phone;

    public ChangeNumber(String phone) {
        this.phone = phone;
    }
}
