/*
 * Callback that reports a click on a list item by its position.
 */
package mobi.renvelin.android.ui.base.adapter;

public interface BaseItemClickListener {

    void onItemClick(int position);
}
