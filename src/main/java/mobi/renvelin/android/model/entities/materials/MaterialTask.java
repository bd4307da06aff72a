/*
 * Describes one material task (test, video or presentation) with its product id, title and
 * creation time, and maps its type to a drawable for display.
 */
package mobi.renvelin.android.model.entities.materials;

import mobi.renvelin.android.R;
import mobi.renvelin.android.constants.material.MaterialType;

public class MaterialTask implements Comparable<MaterialTask>{
    private int productId;
    private int id;
    private String title;
    private MaterialType type;
    private Long timeCreated;

    public MaterialTask(int productId, int id, String title, MaterialType type, long timeCreated) {
        this.productId = productId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.timeCreated = timeCreated;
    }

    /**
     * Compares the other task's time with this one's, so sorting puts the newest first: times 100
     * and 200 sort as 200, then 100.
     */
    @Override
    public int compareTo(MaterialTask materialTask) {
        return materialTask.timeCreated.compareTo(timeCreated);
    }

    public int getProductId() {
        return productId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null? "": title;
    }

    public MaterialType getType() {
        return type;
    }

    /**
     * Types other than the three handled return -1.
     */
    public int getTaskIcon() {
        switch (type) {
            case TEST:
                return R.drawable.ic_task_test;
            case VIDEO:
                return R.drawable.ic_task_video;
            case PRESENTATION:
                return R.drawable.ic_task_presentation;
        }
        return -1;
    }
}
