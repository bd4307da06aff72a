/*
 * Links a pharm advice record to one icod entry and exposes that entry's title, substituting an
 * empty IcodItem when none is set.
 */
package mobi.renvelin.android.model.entities.pharm;

import mobi.renvelin.android.model.entities.news.IcodItem;

public class PharmCaseIcod {
    int id;
    int pharm_advice_id;
    int icod_id;
    IcodItem icod;

    public PharmCaseIcod() {
    }

    public int getId() {
        return id;
    }

    /**
     * Goes through getIcod, so an unset icod gives whatever title an empty IcodItem reports
     * instead of failing.
     */
    public String getTitle() {
        return getIcod().getTitle();
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPharm_advice_id() {
        return pharm_advice_id;
    }

    public void setPharm_advice_id(int pharm_advice_id) {
        this.pharm_advice_id = pharm_advice_id;
    }

    public int getIcod_id() {
        return icod_id;
    }

    public void setIcod_id(int icod_id) {
        this.icod_id = icod_id;
    }

    /**
     * The fallback IcodItem is not stored back into the field.
     */
    public IcodItem getIcod() {
        return icod == null ? new IcodItem() : icod;
    }

    public void setIcod(IcodItem icod) {
        this.icod = icod;
    }
}
