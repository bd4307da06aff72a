/*
 * Defines an abstract handler that subclasses extend to receive a loaded value of type T through
 * onLoaded.
 */
package mobi.renvelin.android.repository;

public abstract class BaseOnLoadCallback<T> {

    public abstract void onLoaded(T data);
}
