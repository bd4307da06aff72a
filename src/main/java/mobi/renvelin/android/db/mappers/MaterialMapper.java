/*
 * Converts material entities into the flat shapes used elsewhere. It builds MaterialTask rows
 * either from Material objects or from Room's ProductWithMaterials join, and it builds a mixed
 * list of tests, videos and presentations in which some tests are nested under a video. Each
 * method keeps the input order. Within each product it emits tests first, then videos, then
 * presentations. The methods share no state.
 */
package mobi.renvelin.android.db.mappers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.renvelin.android.constants.material.MaterialType;
import mobi.renvelin.android.db.joins.ProductWithMaterials;
import mobi.renvelin.android.model.entities.materials.Material;
import mobi.renvelin.android.model.entities.materials.MaterialItem;
import mobi.renvelin.android.model.entities.materials.MaterialTask;
import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract;

public class MaterialMapper {
    /**
     * Null input gives a default MaterialItem instead of null, so callers can use the result
     * without a null check.
     */
    public static <T extends MaterialItemContract> MaterialItem convertToMaterialItem(T mat) {
        if (mat == null) {
            return new MaterialItem();
        }
        return new MaterialItem(mat);
    }

    /**
     * Flattens each material's children into tasks tagged with the parent material id. For a
     * material with 2 tests and 1 video, it adds 3 tasks in the order test, test, video. The
     * presentation title is read through its translation object, not directly.
     */
    public static ArrayList<MaterialTask> convertToTasks(ArrayList<Material> items) {
        ArrayList<MaterialTask> tasks = new ArrayList<>();
        for (Material item : items) {
            for (Test test : item.getTests()) {
                tasks.add(new MaterialTask(item.getId(), test.getItemId(), test.getTest().getTitle(), MaterialType.TEST, test.getTimeFrom()));
            }

            for (Video video : item.getVideos()) {
                tasks.add(new MaterialTask(item.getId(), video.getItemId(), video.getVideo().getTitle(), MaterialType.VIDEO, video.getTimeFrom()));
            }

            for (Presentation presentation : item.getPresentations()) {
                tasks.add(new MaterialTask(item.getId(), presentation.getItemId(), presentation.getPresentation().getPresentationTranslation().getTitle(), MaterialType.PRESENTATION, presentation.getTimeFrom()));
            }
        }

        return tasks;
    }


    /**
     * Does the same as convertToTasks but reads the public lists of the Room join, with the parent
     * id taken from the embedded product. An empty input list gives an empty list.
     */
    public static ArrayList<MaterialTask> convertMaterialsToTasks(List<ProductWithMaterials> items) {
        ArrayList<MaterialTask> tasks = new ArrayList<>();
        for (ProductWithMaterials item : items) {
            for (Test test : item.tests) {
                tasks.add(new MaterialTask(item.product.getId(), test.getItemId(), test.getTest().getTitle(), MaterialType.TEST, test.getTimeFrom()));
            }

            for (Video video : item.videos) {
                tasks.add(new MaterialTask(item.product.getId(), video.getItemId(), video.getVideo().getTitle(), MaterialType.VIDEO, video.getTimeFrom()));
            }

            for (Presentation presentation : item.presentations) {
                tasks.add(new MaterialTask(item.product.getId(), presentation.getItemId(), presentation.getPresentation().getPresentationTranslation().getTitle(), MaterialType.PRESENTATION, presentation.getTimeFrom()));
            }
        }

        return tasks;
    }

    /**
     * The map lives across the whole loop, so a test seen in an earlier product can attach to a
     * video in a later product, but not the other way round. Example: tests t1 (material_id null)
     * and t2 (material_id 7), then videos 7 and 8, give t1, video 7 with tests [t2], then video 8.
     * Two tests with the same material_id keep only the last one in the map. A test whose key
     * matches no video is not added to the result.
     */
    public static ArrayList<MaterialItemContract> convertMaterialsList(List<ProductWithMaterials> items) {
        ArrayList<MaterialItemContract> materials = new ArrayList<>();
        // tests bound to a video, keyed by that video's id
        HashMap<Integer, Test> testHashMap = new HashMap<>();
        for (ProductWithMaterials product : items) {
            for (Test test : product.tests) {
                if (test.material_id != null) {
                    testHashMap.put(test.material_id, test);
                } else {
                    // Only tests that are not bound to a video stand alone in the list, so only
                    // they get the product name as their title here.
                    test.setMaterialTitle(product.product.getName());
                    materials.add(test);
                }
            }

            for (Video video : product.videos) {
                video.setMaterialTitle(product.product.getName());
                // Each video gets a one-element tests list. Removing the entry stops a later video
                // with the same id from taking the same test.
                if (testHashMap.containsKey(video.id)) {
                    video.tests = new ArrayList<>();
                    video.tests.add(testHashMap.get(video.id));
                    testHashMap.remove(video.id);
                }
                materials.add(video);
            }

            for (Presentation presentation : product.presentations) {
                presentation.setMaterialTitle(product.product.getName());
                materials.add(presentation);
            }

        }

        return materials;
    }
}
