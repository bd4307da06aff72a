package mobi.renvelin.android.model.entities.pharm;

/**
 * A patient of a pharmacy case, known by phone and e-mail.
 */
public class PatientItem {

    public Integer id;
    public String phone;
    public String email;

    public PatientItem() {
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
