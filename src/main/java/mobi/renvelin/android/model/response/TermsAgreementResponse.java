/*
 * Wraps a reply listing agreement items and exposes the first one.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.ItemAgreement;

public class TermsAgreementResponse extends BaseResponseModelM<ArrayList<ItemAgreement>> {

    @Override
    public ArrayList<ItemAgreement> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public ItemAgreement getItemAgreement() {
        // With no data this returns a fresh default ItemAgreement instead of null; otherwise it
        // returns the first entry.
        return getData().isEmpty() ? new ItemAgreement() : getData().get(0);
    }
}
