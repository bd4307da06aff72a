/*
 * Holds a single reactions count, read through its getter.
 */
package mobi.renvelin.android.model.entities;

public class ReactionsPoints {
    private int reactions;

    public int getReactions() {
        return reactions;
    }
}
