/*
 * Plain public-field holder for one translated comment of a points history entry.
 */
package mobi.renvelin.android.model.entities;

public class HistoryExchangeTranslations {
    public int id;
    public int points_transaction_history_id;
    public String language;
    public String comment;
}
