/*
 * Holds the id of a new comment, exposed both as a public field and through getId.
 */
package mobi.renvelin.android.model.response;

public class NewCommentContentResponse {

    public int id;

    public int getId() {
        return id;
    }
}
