/*
 * Comment defaults: entity newsArticle, status 1; ids start null.
 */
package mobi.renvelin.android.model.request;

public class NewCommentRequest {
    public String entity = "newsArticle", content;
    public Integer entityId, parentId;
    public int status = 1;
}
