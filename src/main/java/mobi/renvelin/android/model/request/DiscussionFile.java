/*
 * Pairs a file path with its description for the discussion request's file list.
 */
package mobi.renvelin.android.model.request;

public class DiscussionFile {
    public String file_path;
    public String description;


    public DiscussionFile(String file_path, String description) {
        this.file_path = file_path;
        this.description = description;
    }



}
