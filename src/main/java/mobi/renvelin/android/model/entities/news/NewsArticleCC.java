/*
 * Holds a news article with translations, like and comment counters and a liked flag kept as 0 or
 * 1; title and logo come from the translation MLocaleUtils picks.
 */
package mobi.renvelin.android.model.entities.news;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class NewsArticleCC {

    public int id, like, comments_count, liked;
    public Long time_from, time_to;
    public Integer news_article_type_id;


    public ArrayList<NewsTranslation> translations;


    public long getTimeFrom() {
        return time_from == null ? 0 : time_from;
    }

    public Integer clinicalCaseId(){
        return news_clinical_case_id;
    }
    public Integer news_clinical_case_id;

    private ArrayList<NewsTranslation> getTranslations() {
        return translations == null ? new ArrayList<>() : translations;
    }


    /**
     * Uses an empty NewsTranslation when none is picked, so title and logo then return null rather
     * than throwing.
     */
    private NewsTranslation getTestTranslation() {
        NewsTranslation translation = MLocaleUtils.getTranslation(getTranslations());
        return  translation ==null?new NewsTranslation() : translation;
    }

    public String getTitle() {
        return getTestTranslation().getTitle();
    }

    public String getLogo() {
        return getTestTranslation().getLogo();
    }

    public int getId() {
        return id;
    }


    public void likeUnlike() {
        // The flag flips first and the count follows the new state: liked 0, like 5 becomes liked
        // 1, like 6.
        liked = isLiked() ? 0 : 1;
        like = isLiked() ? like + 1 : like - 1;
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


    public void setLikeUnlike(boolean isLiked) {
        int intIsliked = isLiked ? 1 : 0;
        // The count changes only when the requested state differs: liked 1, like 3 and false gives
        // like 2; repeating true leaves it.
        if (intIsliked != (liked == 1 ? 1 : 0)) {
            if (liked == 1) like--;
            else like++;
        }
        liked = isLiked ? 1 : 0;

    }

    public void setCommentsCount(int commntsCOunt) {
        this.comments_count = commntsCOunt;
    }

}
