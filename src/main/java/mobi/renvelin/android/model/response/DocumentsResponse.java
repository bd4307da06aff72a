package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.Document;

public class DocumentsResponse extends BaseResponseModelM<ArrayList<Document>> {

    /**
     * Overriding this method as {@link ArrayList<Document>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<Document> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public ArrayList<Document> getItems() {
        // Uses the inherited items field directly; null becomes an empty list.
        return items == null ? new ArrayList<>() : items;
    }

    public Document getFirstItem() {
        // Gives null, not a blank Document, when there are no items.
        return getItems().isEmpty() ? null : getItems().get(0);
    }
}
