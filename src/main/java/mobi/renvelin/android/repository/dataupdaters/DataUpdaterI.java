/*
 * Contract for components that refresh their data and cancel pending work.
 */
package mobi.renvelin.android.repository.dataupdaters;

public interface DataUpdaterI {

    void updateAll();
    void cancelAll();

}
