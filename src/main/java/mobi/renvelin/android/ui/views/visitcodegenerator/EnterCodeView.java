/*
 * Turns taps on a grid of cells into pairs of cell indexes. initCodeGenerator must run first: it
 * stores the settings that onCellClicked and refresh read, and builds one TextView per cell plus a
 * counter line. onCellClicked keeps the half-entered pair in firstCell and the finished pairs in
 * entered. refresh repaints every cell and the counter from that state.
 */
package mobi.renvelin.android.ui.views.visitcodegenerator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid on which a graphic code is entered: per digit, tap the cell marked 1 and then the cell
 * marked 2 (tapping the first cell again takes it back). When as many pairs as the code has are
 * entered, the listener gets them in order and the grid clears.
 */
public class EnterCodeView extends LinearLayout {

    private static final int CELL_COLOR = Color.parseColor("#EEEEEE");
    private static final int FIRST_COLOR = Color.parseColor("#2E7D32");

    private final List<int[]> entered = new ArrayList<>();
    private final List<TextView> cells = new ArrayList<>();
    private TextView counter;
    private VisitCodeGenerator.Settings settings;
    private int firstCell = -1;
    private OnEnterCodeEndListener listener;

    public EnterCodeView(Context context) {
        this(context, null);
    }

    public EnterCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the grid for the settings; the visit id is the one the code was made for.
     */
    public void initCodeGenerator(long visitId, VisitCodeGenerator.Settings settings) {
        this.settings = settings;
        removeAllViews();
        cells.clear();
        // At density 2.0 this gives 112 px cells with 112 / 14 = 8 px margins on each side.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        int margin = size / 14;
        for (int r = 0; r < settings.rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER);
            for (int c = 0; c < settings.columns; c++) {
                // Cells are numbered row by row, the same numbering VisitCodeGenerator uses: with
                // 4 columns, row 1 column 2 is index 6.
                final int index = r * settings.columns + c;
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextColor(Color.WHITE);
                cell.setOnClickListener(v -> onCellClicked(index));
                LayoutParams lp = new LayoutParams(size, size);
                lp.setMargins(margin, margin, margin, margin);
                row.addView(cell, lp);
                cells.add(cell);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        counter = new TextView(getContext());
        counter.setGravity(Gravity.CENTER);
        addView(counter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        clear();
    }

    public void setEnterCodeEndListener(OnEnterCodeEndListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        listener = null;
        clear();
    }

    private void onCellClicked(int index) {
        // A first tap picks a cell, and a tap on that same cell cancels it. A tap on any other
        // cell closes the pair, so a pair never uses one cell twice.
        if (firstCell == -1) {
            firstCell = index;
        } else if (firstCell == index) {
            firstCell = -1;
        } else {
            entered.add(new int[]{firstCell, index});
            firstCell = -1;
            if (entered.size() >= settings.codeLength) {
                // The pairs are copied out before clear empties the list. The grid is reset before
                // the listener runs, so the listener finds the view empty.
                int[][] code = entered.toArray(new int[0][]);
                clear();
                if (listener != null) listener.codeEntered(code);
                return;
            }
        }
        refresh();
    }

    private void clear() {
        entered.clear();
        firstCell = -1;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = cells.get(i);
            // Only the pending first cell is marked; finished pairs show only in the counter.
            cell.setBackgroundColor(i == firstCell ? FIRST_COLOR : CELL_COLOR);
            cell.setText(i == firstCell ? "1" : "");
        }
        // refresh can run before initCodeGenerator, through onDestroy, while counter and settings
        // are still null; the counter is skipped then.
        if (counter != null && settings != null) counter.setText(entered.size() + " / " + settings.codeLength);
    }

    public interface OnEnterCodeEndListener {
        void codeEntered(int[][] code);
    }
}
