/*
 * Wraps a message; isLiked is true when GeneralUtils.compareStrings matches it with "Article
 * liked".
 */
package mobi.renvelin.android.model.entities.news;

import beta.framework.android.util.GeneralUtils;

public class LikeUnlike {


    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isLiked(){
        return GeneralUtils.compareStrings(message,"Article liked");
    }


}
