/*
 * Declares news reads and writes, plus a default method that replaces the stored news with a given
 * list.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.renvelin.android.model.entities.news.UserNews;

public interface NewsDao {
    LiveData<List<UserNews>> getUserNaws(int user_id);

    void deleteAllNews();

    void insertListNews(List<UserNews> newsList);

    void updateNewsById(UserNews userNews);

    /**
     * Deletes first, then calls updateAlias on each item before inserting the list.
     */
    default void updateItems(List<UserNews> collection) {
        deleteAllNews();
        for (UserNews news : collection) {
            news.updateAlias();
        }
        insertListNews(collection);
    }
}
