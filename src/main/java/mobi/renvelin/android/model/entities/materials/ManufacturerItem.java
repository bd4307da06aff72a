/*
 * Pairs a manufacturer id with its list of per-language translations, both as public fields.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;

public class ManufacturerItem {
    public int id;
    public ArrayList<ManufacturerTranslation> translations;
}
