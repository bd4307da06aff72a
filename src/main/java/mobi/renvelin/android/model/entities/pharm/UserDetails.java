/*
 * Holds the phone and e-mail a pharmacy advice is sent with, set through the constructor or the
 * setters. Unlike PatientItem, the getters return null as stored instead of an empty string.
 */
package mobi.renvelin.android.model.entities.pharm;

/**
 * Contact of the patient a pharmacy advice is sent for.
 */
public class UserDetails {

    public String phone;
    public String email;

    public UserDetails() {
    }

    public UserDetails(String phone, String email) {
        this.phone = phone;
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
