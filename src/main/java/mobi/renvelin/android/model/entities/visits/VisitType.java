/*
 * Plain id and alias pair with public fields and no behaviour.
 */
package mobi.renvelin.android.model.entities.visits;

public class VisitType {
    public int id;
    public String alias;
}
