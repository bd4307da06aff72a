/*
 * Room result holder for one query row: the embedded Material plus every Test, Video and
 * Presentation row whose material_id column equals that Material's id column, gathered by Room
 * into the three lists.
 */
package mobi.renvelin.android.db.joins;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

import mobi.renvelin.android.model.entities.materials.Material;
import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;

public class ProductWithMaterials {
    @Embedded
    public Material product;
    @Relation(parentColumn = "id", entityColumn = "material_id")
    public List<Test> tests;
    @Relation(parentColumn = "id", entityColumn = "material_id")
    public List<Video> videos;
    @Relation(parentColumn = "id", entityColumn = "material_id")
    public List<Presentation> presentations;
}
