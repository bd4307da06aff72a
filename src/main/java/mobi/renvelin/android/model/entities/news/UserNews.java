/*
 * Wraps one news entry of the user and forwards title, logo, body, description, likes and comments
 * to the nested NewsArticle, so lists can show it through NewsClinicalInterfase beside clinical
 * cases. Reads go through getArticle, which substitutes an empty article when none is nested,
 * while the two setters write only into a real nested article. The event type is the alias field,
 * which updateAlias copies from the article's type.
 */
package mobi.renvelin.android.model.entities.news;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A news item shown to the user (table news); the article itself is nested in newsArticle.
 */
public class UserNews implements NewsClinicalInterfase {

    public Integer id;
    public Integer news_article_target_id;
    public Integer news_article_type_id;
    public Integer user_id;
    public Integer news_article_id;
    public Long time_from;
    public Long time_to;
    public Long result_time;
    public Integer author_id;
    public Long created_at;
    public Long updated_at;
    public Long deleted_at;
    public NewsArticle newsArticle;
    public String alias;

    private NewsArticle getArticle() {
        // Returns a new blank article on each call when none is nested: reads get its defaults,
        // such as id 0, and anything written to it is dropped.
        return newsArticle == null ? new NewsArticle() : newsArticle;
    }

    /**
     * Takes the alias of the article's type, when the article carries one.
     */
    public void updateAlias() {
        // With no article or no type, alias keeps the value it already had. Since getEventType
        // returns alias as it stands, call this first to pick up the type's alias.
        if (newsArticle != null && newsArticle.newsArticleType != null) alias = newsArticle.newsArticleType.getAlias();
    }

    @Override
    public int getId() {
        return id == null ? 0 : id;
    }

    public int getArticleId() {
        return getArticle().getId();
    }

    public int getNewsArticleId() {
        // The row's own news_article_id wins; without it the nested article's id is used, which is
        // 0 when there is no article.
        return news_article_id == null ? getArticleId() : news_article_id;
    }

    @Override
    public String getTitle() {
        return getArticle().getTitle();
    }

    @Override
    public String getLogo() {
        return getArticle().getLogo();
    }

    @Override
    public String getEventType() {
        return alias;
    }

    /**
     * time_from (seconds) as "d MMMM yyyy"; "" when absent.
     */
    @Override
    public String getData() {
        if (time_from == null) return "";
        // Uses time_from, not created_at as MedicalCaseItem does; 86400 seconds becomes one day
        // after the epoch in the device's time zone.
        return new SimpleDateFormat("d MMMM yyyy", new Locale("Uk")).format(new Date(time_from * 1000L));
    }

    public String getBody() {
        return getArticle().getBody();
    }

    public String getDescription() {
        return getArticle().getDescription();
    }

    public boolean isHaveDescription() {
        return getArticle().isHaveDescription();
    }

    public boolean isLiked() {
        return getArticle().isLiked();
    }

    public int getLikeCount() {
        return getArticle().getLikeCount();
    }

    public int getCommentsCount() {
        return getArticle().getCommentsCount();
    }

    public void setCommentsCount(int commentsCount) {
        // Without a nested article the count has nowhere to go, so the call does nothing and
        // getCommentsCount keeps returning 0.
        if (newsArticle != null) newsArticle.comments_count = commentsCount;
    }

    public void setLikeUnlike(boolean isLiked) {
        // Also skipped when there is no article, so isLiked and getLikeCount then stay false and
        // 0.
        if (newsArticle != null) newsArticle.setLikeUnlike(isLiked);
    }

    public ArrayList<Comment> getComments() {
        return getArticle().getComments();
    }
}
