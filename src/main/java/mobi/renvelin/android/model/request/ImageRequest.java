/*
 * Pairs image data with a comment; addImg passes a file name as the comment.
 */
package mobi.renvelin.android.model.request;

public class ImageRequest {
    public String image;
    public String comment;

    public ImageRequest(String image, String comment) {
        this.image = image;
        this.comment = comment;
    }

    public String getImage() {
        return image;
    }
}
