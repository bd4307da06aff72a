/*
 * Filters a list in the background, keeping each item whose fits method accepts the search phrase.
 * Callers supply the phrase, the items and a result callback; Searcher starts one of these tasks
 * for each non-empty phrase.
 */
package beta.framework.android.util.search;

import beta.framework.android.util.BaseAsyncTask;

import java.util.ArrayList;

public class SearchFilterAsync<T extends SearchFilterAsync.Searchable> extends BaseAsyncTask<ArrayList<T>>
{
  /**
   * Holds its own copy of the caller's list, so the caller changing its list later does not change
   * the loop in doInBackground. A null list leaves this copy empty.
   */
  private final ArrayList<T>  items = new ArrayList<>();
  private final String        searchPhrase;

  public SearchFilterAsync(String searchPhrase, ArrayList<T> items, Callback<ArrayList<T>> _callback)
  {
    super(_callback);
    if (items != null)
      this.items.addAll(items);
    this.searchPhrase = searchPhrase;
  }

  @Override
  protected ArrayList<T> doInBackground(Void... _void)
  {
    ArrayList<T> outList = new ArrayList<>();
    // A null phrase gives an empty result. A cancelled task stops between items and returns null,
    // not a partial list.
    if (searchPhrase == null)
      return outList;
    for (T item : items)
    {
      if (isCancelled())
        return null;
      if (item.fits(searchPhrase))
        outList.add(item);
    }
    return outList;
  }

  public interface Searchable
  {
    boolean fits(final String _pattern);
  }
}
