/*
 * Lists game test content; getData returns a new empty list when the base data is null and the
 * inherited items field otherwise.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.game.GameUserTestContent;

public class GameUserTestContentResponse extends BaseResponseModelM<ArrayList<GameUserTestContent>> {

    @Override
    public ArrayList<GameUserTestContent> getData() {
        return super.getData() == null ? new ArrayList<>() : items;
    }
}
