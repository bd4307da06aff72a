package mobi.renvelin.android.model.entities;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

/**
 * One entry of the user's points history; created_at is in seconds.
 */
public class HistoryExchange {

    public int id;
    public int user_id;
    public int points;
    public long created_at;
    public ArrayList<HistoryExchangeTranslate> translations;

    public int getId() {
        return id;
    }

    public int getPoints() {
        return points;
    }

    public long getCreatedAt() {
        return created_at;
    }

    /**
     * The translation for the app's language, or null.
     */
    public HistoryExchangeTranslate getTranslation() {
        return MLocaleUtils.getTranslation(translations == null ? new ArrayList<>() : translations);
    }
}
