/*
 * Carries an article with its counters, translations, comments, optional button and video. Title,
 * logo, body and description come from whichever translation MLocaleUtils picks from translations.
 * Like state is two fields kept in step by setLikeUnlike: liked as a 0/1 flag and like as the
 * count.
 */
package mobi.renvelin.android.model.entities.news;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

/**
 * The article a UserNews row points at; stored as one TEXT column through NewsConverter.
 */
public class NewsArticle {

    /**
     * Only a liked value of 1 means liked. like and comments_count are changed locally by
     * setLikeUnlike and UserNews.setCommentsCount.
     */
    public int id, like, comments_count, liked;
    public Long time_from, time_to;
    public Integer news_article_type_id;
    public NewsArticleType newsArticleType;
    /** An optional button under the article: its text and link (e.g. "agreement/12"). */
    public String button_text, button_link;
    public ArrayList<NewsTranslation> translations;
    public ArrayList<Comment> comments;
    public mobi.renvelin.android.model.entities.materials.VideoTranslateItem video;

    private NewsTranslation getTranslation() {
        // A null list is passed on as empty, and a null pick falls back to a blank
        // NewsTranslation, so the text getters always have an object to ask.
        NewsTranslation translation = MLocaleUtils.getTranslation(translations == null ? new ArrayList<>() : translations);
        return translation == null ? new NewsTranslation() : translation;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return getTranslation().getTitle();
    }

    public String getLogo() {
        return getTranslation().getLogo();
    }

    public String getBody() {
        return getTranslation().getBody();
    }

    public String getDescription() {
        return getTranslation().getDescription();
    }

    public boolean isHaveDescription() {
        return getTranslation().isHaveDescription();
    }

    public boolean isLiked() {
        return liked == 1;
    }

    public int getLikeCount() {
        return like;
    }

    public int getCommentsCount() {
        return comments_count;
    }

    public ArrayList<Comment> getComments() {
        return comments == null ? new ArrayList<>() : comments;
    }

    /**
     * The count moves only when the state changes.
     */
    public void setLikeUnlike(boolean isLiked) {
        // Example: with like 5 and liked 0, setLikeUnlike(true) gives 6 and 1. A second call with
        // true leaves 6, and setLikeUnlike(false) brings it back to 5.
        if (isLiked != isLiked()) like += isLiked ? 1 : -1;
        liked = isLiked ? 1 : 0;
    }
}
