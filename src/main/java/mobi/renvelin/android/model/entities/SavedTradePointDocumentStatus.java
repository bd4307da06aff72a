/*
 * Public-field pair of a document status id and its alias.
 */
package mobi.renvelin.android.model.entities;

public class SavedTradePointDocumentStatus {
    public int id;
    public String alias;
}
