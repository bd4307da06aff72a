/*
 * A saved trade point id together with its document status object.
 */
package mobi.renvelin.android.model.entities;

public class SavedTradePointResponse {
    public int id;
    public SavedTradePointDocumentStatus documentStatus;
}
