/*
 * Result type of a notification, where getAlias returns "" in place of null.
 */
package mobi.renvelin.android.model.entities.notification;

public class NotificationResultType {
    public int id;
    public String alias;

    public String getAlias() {
        return alias == null ? "" : alias;
    }
}
