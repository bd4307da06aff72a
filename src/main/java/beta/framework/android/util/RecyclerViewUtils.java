/*
 * Answers scroll-position questions about a RecyclerView driven by a LinearLayoutManager. It
 * reports whether a list edge is reached, whether a position has scrolled past, which visible item
 * is widest on screen, and which view holders are showing. Each method queries the manager fresh
 * on every call and keeps no state.
 */
package beta.framework.android.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class RecyclerViewUtils {

    /**
     * Can be used only, for Reverse orientation!
     *
     * @param layoutManager LinearLayoutManager
     * @return When scroll reach top, prevent calculations that reach the end.
     */
    public static boolean isInTheEndReverse(LinearLayoutManager layoutManager) {

        if (layoutManager == null) {
            return false;
        }

        // The completely-visible query is negative when no item fits entirely, such as one item
        // taller than the viewport; then a partially visible item 0 counts.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() < 0) {
            return layoutManager.findFirstVisibleItemPosition() == 0;
        }

        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    public static boolean isInTheEnd(LinearLayoutManager layoutManager) {

        if (layoutManager == null) {
            return false;
        }

        // Uses the same fallback as above. With 10 items and item 9 the last fully visible, 9 + 1
        // >= 10 is true; an empty adapter also gives true, since -1 + 1 >= 0.
        if (layoutManager.findLastCompletelyVisibleItemPosition() < 0) {
            return layoutManager.findLastVisibleItemPosition() + 1 >= layoutManager.getItemCount();
        }

        return layoutManager.findLastCompletelyVisibleItemPosition() + 1 >= layoutManager.getItemCount();
    }

    /**
     * True once the first visible position is at or before position, e.g. first visible 3 and
     * position 5.
     */
    public static boolean isPositionInTheBeginningRiched(int position, LinearLayoutManager linearLayoutManager) {
        return linearLayoutManager.findFirstVisibleItemPosition() <= position;
    }

    /**
     * False while position is at or after the first visible item. Otherwise it is true only when
     * the visible window reaches the last item, e.g. first visible 7, 3 children and 10 items
     * gives 10 >= 10.
     */
    public static boolean isPositionInTheEndRiched(int position, LinearLayoutManager linearLayoutManager) {

        int startingPosition = linearLayoutManager.findFirstVisibleItemPosition();

        boolean isBeginning = startingPosition <= position;

        if (isBeginning)
            return false;

        int totalItemCount = linearLayoutManager.getItemCount();

        boolean isStarted = startingPosition + linearLayoutManager.getChildCount() >= totalItemCount;

        return isStarted;
    }

    public static int findPositionForTheBiggestViewOnScreen(LinearLayoutManager linearLayoutManager) {
        int topViewPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = linearLayoutManager.getChildCount();

        int maxWidth = 0;
        int foundPosition = topViewPosition;

        // With one child or none, the first visible position is returned without measuring.
        if (visibleItemCount > 1) {
            for (int i = topViewPosition; i < topViewPosition + visibleItemCount; i++) {
                View view = linearLayoutManager.findViewByPosition(i);
                // A fresh Rect stays empty when the view is missing, so that item measures 0 wide;
                // strict > keeps the earliest of equal widths.
                Rect bounds = new Rect();

                if (view != null)
                    view.getGlobalVisibleRect(bounds);

                if (bounds.width() > maxWidth) {
                    maxWidth = bounds.width();
                    foundPosition = i;
                }
            }
        }

        return foundPosition;
    }

    public static List<RecyclerView.ViewHolder> getVisibleViewHolders(RecyclerView recyclerView) {
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        // The cast requires a LinearLayoutManager; any other manager type throws
        // ClassCastException.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int topViewPosition = layoutManager.findFirstVisibleItemPosition();
        int lastViewPosition = layoutManager.findLastVisibleItemPosition();

        if (topViewPosition != RecyclerView.NO_POSITION && lastViewPosition != RecyclerView.NO_POSITION) {
            for (int i = topViewPosition; i <= lastViewPosition; i++) {
                // findViewHolderForAdapterPosition can return null, so the list may hold null
                // entries.
                holders.add(recyclerView.findViewHolderForAdapterPosition(i));
            }
        }

        return holders;
    }
}
