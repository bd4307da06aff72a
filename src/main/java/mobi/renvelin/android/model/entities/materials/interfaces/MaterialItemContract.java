/*
 * Common interface for material items such as Test; besides the getters it offers a default link
 * and a type decision based on an item's class.
 */
package mobi.renvelin.android.model.entities.materials.interfaces;

import mobi.renvelin.android.constants.material.MaterialType;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;

public interface MaterialItemContract {

    int getId();

    int getTaskId();

    int getItemId();

    String getItemTitle();
    int getPoints();

    String getItemDescription();

    String getItemLogo();

    long getItemDate();

    long getTimeFrom();

    long getTimeTo();

    String getMaterialTitle();

    /**
     * Null by default; implementers without a link keep this.
     */
    default String getLink(){
        return null;
    };


    /**
     * Classifies the argument, not this object: a Test gives TEST, a Video gives VIDEO, and any
     * other class, null included, gives PRESENTATION.
     */
    default MaterialType getType(MaterialItemContract pMaterialItemContract) {
        if (pMaterialItemContract instanceof Test) {
            return MaterialType.TEST;
        } else if (pMaterialItemContract instanceof Video) {
            return MaterialType.VIDEO;
        }
        return MaterialType.PRESENTATION;
    }

    int getProductId();

    void updateResultTime();
}
