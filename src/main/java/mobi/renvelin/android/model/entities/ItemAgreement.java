/*
 * An agreement item holding several Agreement translations, an alert color and a type id.
 */
package mobi.renvelin.android.model.entities;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class ItemAgreement {
    private int id;
    private ArrayList<Agreement> translations;
    private String alert_color;
    private int agreement_type_id;

    public int getId() {
        return id;
    }

    private ArrayList<Agreement> getTranslations() {
        return translations == null ? new ArrayList<>() : translations;
    }

    public Agreement getAgreementTranslation() {
        // MLocaleUtils chooses one entry from the list; when it returns null, an empty Agreement
        // is returned instead, so callers never get null.
        Agreement translation = MLocaleUtils.getTranslation(getTranslations());
        return translation == null ? new Agreement() : translation;
    }

    public String getAlertColor() {
        return alert_color;
    }

}
