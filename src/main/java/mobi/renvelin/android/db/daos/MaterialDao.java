/*
 * Room DAO for the product, test, video and presentation tables, which also clears the
 * notification, feed and medical_case tables. insertWithMaterials replaces all material data in
 * one transaction by deleting the four material tables, writing each product's tests, videos and
 * presentations, and then writing the products themselves. Reads return either LiveData that
 * follows table changes or plain lists and objects for one-off lookups. Because every insert uses
 * REPLACE, a row whose key matches an existing row overwrites it.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import mobi.renvelin.android.db.joins.ProductWithMaterials;
import mobi.renvelin.android.model.entities.materials.Material;
import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;

@Dao
public interface MaterialDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProducts(List<Material> products);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTests(List<Test> tests);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPresentations(List<Presentation> presentations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideos(List<Video> videos);

    @Query("SELECT * FROM product")
    LiveData<List<Material>> getAllProducts();

    /**
     * Filters on both the owning material's id and its type, so the same id can be used under
     * different material types.
     */
    @Query("SELECT * FROM test WHERE material_id = :id " +
            "AND material_type = :product_type")
    LiveData<List<Test>> getAllTestsById(long id, long product_type);

    @Query("SELECT * FROM video WHERE material_id = :id " +
            "AND material_type = :product_type")
    LiveData<List<Video>> getAllVideosById(long id, long product_type);

    @Query("SELECT * FROM product WHERE id=:idP")
    Material getProductById(int idP);


    /**
     * Returns the presentations of the given material whose material_type is not equal to the
     * value passed in.
     */
    @Query("SELECT * FROM presentation WHERE material_id = :id " +
            "AND material_type != :material_type")
    LiveData<List<Presentation>> getAllProductsById(long id, long material_type);

    @Transaction
    @Query("SELECT * FROM product")
    List<ProductWithMaterials> getAllWithMaterials();

    @Transaction
    @Query("SELECT * FROM product")
    LiveData<List<ProductWithMaterials>> getAllWithMaterialsLive();

    /**
     * The same resultTime value is written into both the views and lastUpdated columns.
     */
    @Query("UPDATE presentation SET views = :resultTime, " +
            "lastUpdated = :resultTime WHERE id=:idPresentation")
    void updatePresentationResultTime(int idPresentation, long resultTime);

    @Query("DELETE FROM product")
    void deleteAllProducts();

    @Query("DELETE FROM test")
    void deleteAllTests();

    @Query("DELETE FROM video")
    void deleteAllVideos();

    @Query("DELETE FROM notification")
    void deleteAllNotification();

    @Query("DELETE FROM feed")
    void deleteAllNews();

    @Query("DELETE FROM medical_case")
    void deleteAllMedical();

    @Query("DELETE FROM presentation")
    void deleteAllPresentations();

    @Query("UPDATE video SET lastTime = :lastTime, " +
            "lastUpdated = :lastTime WHERE id = :id")
    void updateVideoItem(int id, Long lastTime);

    @Update
    void updatePresentationItem(Presentation presentation);

    /**
     * Overload of the one above that also requires material_id to match, so it updates no row when
     * the video belongs to a different material.
     */
    @Query("UPDATE video SET lastTime = :lastTime, " +
            "lastUpdated = :lastTime WHERE id = :id AND material_id = :materialId")
    void updateVideoItem(int id, String materialId, Long lastTime);

    /**
     * Clears seven tables one after another, each with its own DELETE, and inserts nothing.
     */
    default void logout() {
        deleteAllProducts();
        deleteAllTests();
        deleteAllVideos();
        deleteAllPresentations();
        deleteAllNotification();
        deleteAllNews();
        deleteAllMedical();
    }

    /**
     * All deletes and inserts below commit as one unit, and if any step throws, the previously
     * stored materials stay in place.
     */
    @Transaction
    default void insertWithMaterials(List<Material> products) {
        deleteAllProducts();
        deleteAllTests();
        deleteAllVideos();
        deleteAllPresentations();

        for (Material item : products) {
            // countUpdate is called on each product before its children are stored.
            item.countUpdate();
            insertTests(item.getTests());
            for (Video videoItem : item.getVideos()) {
                // Only videos with tests are changed: they get hasTests = 1, and their tests get
                // material_id set to the video's id so they can be found by it. Videos without
                // tests keep whatever hasTests value they already had.
                if (!videoItem.getTests().isEmpty()) {
                    videoItem.hasTests = 1;
                    for (Test test : videoItem.getTests()) {
                        test.material_id = videoItem.id;
                    }
                    insertTests(videoItem.getTests());
                }
            }
            for (Presentation presentItem : item.getPresentations()) {
                // Presentation tests are stored with the material_id they already have, without
                // reassigning it.
                if (!presentItem.getTests().isEmpty())
                    insertTests(presentItem.getTests());
            }
            // Videos are written after the loop above, so the hasTests flags set there are saved.
            insertVideos(item.getVideos());
            insertPresentations(item.getPresentations());
        }
        // Products are inserted last, after all of their child rows.
        insertProducts(products);
    }
}
