/*
 * Helpers that read visible positions from a RecyclerView's LinearLayoutManager and add equal left
 * and right spacing around each item. Every method that reads positions casts or expects a
 * LinearLayoutManager, so another layout manager type causes a ClassCastException.
 */
package mobi.renvelin.android.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class RecyclerUtils extends RecyclerViewUtils{

    public static List<RecyclerView.ViewHolder> getVisibleViewHolders(final RecyclerView recyclerView){
        List<RecyclerView.ViewHolder> visibleViewHolders = new ArrayList<>();
        // A GridLayoutManager also passes this cast, because it extends LinearLayoutManager.
        LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if(firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION){
            // The range is inclusive, so first 3 and last 6 give four entries in order.
            for (int i = firstVisible; i <= lastVisible; i++) {
                // findViewHolderForAdapterPosition returns null when no holder is bound at that
                // position, so the list can contain nulls.
                visibleViewHolders.add(recyclerView.findViewHolderForAdapterPosition(i));
            }
        }
        return visibleViewHolders;
    }

    public static void addItemDecorator(RecyclerView recyclerView, int offset){
        // Each item gets the same offset on both sides, so adjacent items end up 2 * offset apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = offset;
                outRect.right = offset;
            }
        });
    }

    /**
     * outPositions needs at least two slots, and either one can receive NO_POSITION (-1) when
     * nothing is laid out.
     */
    public static void updateFirstLastVisible(RecyclerView recyclerView, int[] outPositions){
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        outPositions[0] = firstVisible;
        outPositions[1] = lastVisible;
    }

    public static boolean isInTheStart(LinearLayoutManager linearLayoutManager) {
        if (linearLayoutManager == null)
            return false;

        // True only when item 0 is fully on screen; a partly scrolled first item gives false.
        return linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }
}
