/*
 * Holds one icod id, set through the constructor, in a public field.
 */
package mobi.renvelin.android.model.entities.pharm;

public class IdIcodPharm {
    public int icod_id;

    public IdIcodPharm(int id) {
        icod_id = id;
    }
}
