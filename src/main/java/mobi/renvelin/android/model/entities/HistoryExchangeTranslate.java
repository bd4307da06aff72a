/*
 * One language version of a points transaction history comment, chosen through Translatable;
 * language and comment read as empty strings when null.
 */
package mobi.renvelin.android.model.entities;

import mobi.renvelin.android.model.base.Translatable;

public class HistoryExchangeTranslate implements Translatable {
    private int id;
    private int points_transaction_history_id;
    private String language;
    private String comment;

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }


}
