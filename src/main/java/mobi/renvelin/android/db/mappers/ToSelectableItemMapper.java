/*
 * Maps domain objects to SelectableItem entries, each holding an id and display name, for
 * selection lists. Competitors are copied one-for-one. Relations and users are filtered against
 * the signed-in user id read from SPManager, so that user never shows up as a choice. No method
 * removes duplicates.
 */
package mobi.renvelin.android.db.mappers;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.User;
import mobi.renvelin.android.model.entities.UserRelation;
import mobi.renvelin.android.model.entities.visits.ProductCompetitor;
import mobi.renvelin.android.model.entities.visits.SelectableItem;
import mobi.renvelin.android.utils.SPManager;

public class ToSelectableItemMapper {
    /**
     * The competitor id and name are copied as they are, with no filtering.
     */
    public static ArrayList<SelectableItem> convertCompetitorsToSelectableItems(ArrayList<ProductCompetitor> competitors) {
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        for (ProductCompetitor competitor : competitors) {
            SelectableItem item = new SelectableItem();
            item.id = competitor.getCompetitorId();
            item.name = competitor.getCompetitorName();
            selectableItems.add(item);
        }

        return selectableItems;
    }

    /**
     * Each relation adds 0, 1 or 2 items, one for each side whose id is not the current user's. A
     * person who appears in several relations is listed once per relation. The check uses the
     * side's stored id, but the item id comes from the nested user object.
     */
    public static ArrayList<SelectableItem> convertRelationsToSelectableItems(ArrayList<UserRelation> relations) {
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        for (UserRelation relation : relations) {
            if (relation.getUserOneId() != SPManager.getUserId()) {
                SelectableItem item = new SelectableItem();
                item.id = String.valueOf(relation.getUserOne().getId());
                item.name = relation.getUserOne().getFullName();
                selectableItems.add(item);
            }

            if (relation.getUserTwoId() != SPManager.getUserId()) {
                SelectableItem item = new SelectableItem();
                item.id = String.valueOf(relation.getUserTwo().getId());
                item.name = relation.getUserTwo().getFullName();
                selectableItems.add(item);
            }
        }

        return selectableItems;
    }

    /**
     * The name is built as last, first and middle name joined by single spaces. The extra field
     * carries the user's isAllowVcVisit flag.
     */
    public static ArrayList<SelectableItem> convertUserListToSelectableItems(ArrayList<User> relations) {
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        for (User user : relations) {
            if (user.getId() != SPManager.getUserId()) {
                SelectableItem item = new SelectableItem();
                item.id = String.valueOf(user.getId());
                item.name = user.getLastName() + " " + user.getFirstName() + " " + user.getMiddleName();
                item.extra = user.isAllowVcVisit();
                selectableItems.add(item);
            }
        }

        return selectableItems;
    }
}
