/*
 * Connects a text field and an optional clear button to SearchFilterAsync, so each text change
 * starts a new filter over the current items. Every edit cancels the task still running and starts
 * a fresh one. An empty or all-blank phrase (blank only when trimming is on) skips the task and
 * hands the full list straight to the callback. setItems and setCallback only take effect from the
 * next search.
 */
package beta.framework.android.util.search;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import beta.framework.android.supportclass.STextWatcher;
import beta.framework.android.util.BaseAsyncTask;

import java.util.ArrayList;

public class Searcher<T extends SearchFilterAsync.Searchable>
{
  /**
   * Holds the phrase as it was actually searched, after trimming when trimSearch is set. It is
   * null until the first search, and research treats that null as an empty phrase.
   */
  protected String                                 lastSearchPhrase;
  protected EditText                               editText;
  protected boolean                                trimSearch;
  protected View                                   cleanButton;
  protected BaseAsyncTask.Callback<ArrayList<T>>   callback;
  protected ArrayList<T>                           from;
  /**
   * Points to the most recent task only. stopSearch cancels it before each new search, so an older
   * task cannot overtake the newer phrase.
   */
  protected SearchFilterAsync<T>                   sfa;
  protected final STextWatcher                     textWatcher = new STextWatcher()
  {
    public void onTextChanged(String s)
    {
      updateButtonsState();
      nextSearch(s);
    }
  };
  /**
   * Clearing the text fires the text watcher, and the empty phrase then returns the unfiltered
   * list.
   */
  protected final View.OnClickListener clearClickListener = v -> { if (editText != null) editText.setText(""); };

  public Searcher()
  {
  }

  /**
   * Unhooks the watcher and click listener from the previous field and button before hooking up
   * the new ones, so an old view stops driving searches. Passing null detaches without attaching
   * anything.
   */
  public void attachInput(EditText editText, View clearButton)
  {
    if (this.editText != null)
      this.editText.removeTextChangedListener(textWatcher);
    this.editText = editText;
    if (this.editText != null)
      this.editText.addTextChangedListener(textWatcher);

    if (this.cleanButton != null)
      this.cleanButton.setOnClickListener(null);
    this.cleanButton = clearButton;
    if (this.cleanButton != null)
      this.cleanButton.setOnClickListener(clearClickListener);
  }

  public Searcher(ArrayList<T> items, BaseAsyncTask.Callback<ArrayList<T>> _callback)
  {
    this();
    setItems(items);
    setCallback(_callback);
  }

  public void  setItems(ArrayList<T> items)
  {
    this.from = items;
  }

  public void  setCallback(BaseAsyncTask.Callback<ArrayList<T>> _callback)
  {
    callback = _callback;
  }

  public void  research()
  {
    nextSearch(lastSearchPhrase);
  }

  public void  nextSearch(String searchPhrase)
  {
    if (searchPhrase == null)
      searchPhrase = "";
    // With trimming on, "  ab " is searched as "ab", and "   " becomes "" and returns the full
    // list.
    lastSearchPhrase = trimSearch ? searchPhrase.trim() : searchPhrase;
    stopSearch();
    if (lastSearchPhrase.isEmpty())
    {
      // On an empty phrase the callback runs at once on the calling thread with the unfiltered
      // list, which may be null.
      if (callback != null)
        callback.success(from);

      return;
    }
    // Each search gets its own task, and the task copies the list as it is at this moment.
    sfa = new SearchFilterAsync<>(lastSearchPhrase, from, callback);
    sfa.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  public void  nextSearch(String searchPhrase, ArrayList<T> items)
  {
    setItems(items);
    nextSearch(searchPhrase);
  }

  public void  nextSearch(String searchPhrase, ArrayList<T> items, BaseAsyncTask.Callback<ArrayList<T>> _callback)
  {
    setCallback(_callback);
    nextSearch(searchPhrase, items);
  }

  protected void stopSearch()
  {
    if (sfa != null)
      sfa.cancel(true);
  }

  /**
   * Only the text watcher calls this, and that watcher is only attached when editText is non-null.
   * The button stays hidden while the field is empty.
   */
  protected void updateButtonsState()
  {
    if (cleanButton == null)
      return ;
    int v = editText.getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE;
    cleanButton.setVisibility(v);
  }

  /**
   * Call when the owner goes away, so a running filter is cancelled and does not report back.
   */
  public void onDestroy()
  {
    stopSearch();
  }

  public void setTrimSearch(boolean trimSearch)
  {
    this.trimSearch = trimSearch;
  }
}
