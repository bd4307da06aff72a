/*
 * Declares no fields or methods, so it carries no data.
 */
package mobi.renvelin.android.model.response;

public class DeleteCommentResponse {
}
