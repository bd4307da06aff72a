/*
 * Adapts a MedResearchItem to BaseItem, taking the title from its translation and never showing a
 * code.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data

import mobi.renvelin.android.model.entities.news.MedResearchItem
import mobi.renvelin.android.model.entities.news.MedResearchItemTranslation
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

class MedResearchBaseItem(item: MedResearchItem, type : Int ) : BaseItem<MedResearchItem> (item, type) {

    /**
     * Casts the item to TranslatableEntity and its translation to MedResearchItemTranslation; a
     * translation of any other type makes the cast throw.
     */
    override fun getTitle(): CharSequence = ((item as TranslatableEntity<*>).translation as MedResearchItemTranslation).title

    override fun getCode(): CharSequence? = null

}
