/*
 * Contract for any object that can supply a URL for its image.
 */
package mobi.renvelin.android.model.entities;

public interface ImageSubject {
    String getImageUrl();
}
