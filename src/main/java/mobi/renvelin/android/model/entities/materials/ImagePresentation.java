/*
 * Describes one slide image. getFile and getFilePath both return the same file value, so callers
 * can use either.
 */
package mobi.renvelin.android.model.entities.materials;

/**
 * One slide of a presentation translation.
 */
public class ImagePresentation {

    public int id;
    public int presentation_translation_id;
    public int position;
    public String file;

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public String getFilePath() {
        return file;
    }
}
