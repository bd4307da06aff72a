/*
 * Single-method interface whose instances the NCallBack constructors accept and keep in a field.
 */
package beta.framework.android.api;

public interface RequestTokenUpdater {
    public void updateToken();
}
