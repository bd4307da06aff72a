package mobi.renvelin.android.utils.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Searches as the user types: each change of the attached field calls nextSearch, which a
 * subclass schedules on handler as a SearcherRunnable that runs search. Listeners hear when a
 * search starts and ends through notifySSListener.
 */
public abstract class BaseSearcher {

    protected final Context context;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected Runnable runnable;
    private SearchStateListener searchStateListener;
    private EditText editText;
    private View clearButton;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (clearButton != null) clearButton.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            nextSearch(s.toString());
        }
    };

    public BaseSearcher(Context context) {
        this.context = context;
    }

    /**
     * Searches on every change of editText; clearButton, if any, empties it. The views attached
     * before are released.
     */
    public void attachInput(EditText editText, View clearButton) {
        if (this.editText != null) this.editText.removeTextChangedListener(textWatcher);
        if (this.clearButton != null) this.clearButton.setOnClickListener(null);
        this.editText = editText;
        this.clearButton = clearButton;
        if (editText != null) editText.addTextChangedListener(textWatcher);
        if (clearButton != null) clearButton.setOnClickListener(v -> {
            if (this.editText != null) this.editText.setText("");
        });
    }

    public void setSearchStateListener(SearchStateListener searchStateListener) {
        this.searchStateListener = searchStateListener;
    }

    protected void notifySSListener(boolean searching) {
        if (searchStateListener != null) searchStateListener.onSearchStateChanged(searching);
    }

    /**
     * Drops the scheduled search, if any.
     */
    protected void stopSearch() {
        if (runnable != null) handler.removeCallbacks(runnable);
        runnable = null;
    }

    public void onDestroy() {
        stopSearch();
        attachInput(null, null);
    }

    public abstract void nextSearch(String phrase);

    protected abstract void search(String phrase);

    public interface SearchStateListener {
        void onSearchStateChanged(boolean searching);
    }

    protected class SearcherRunnable implements Runnable {
        private final String phrase;

        public SearcherRunnable(String phrase) {
            this.phrase = phrase;
        }

        @Override
        public void run() {
            search(phrase);
        }
    }
}
