/*
 * Holds the caller's list by reference, not a copy, so the item count and every bind read whatever
 * that list contains at the time. Each row is built in code as a vertical column: author line,
 * content, answer button and delete button. The buttons look up their row through
 * getAdapterPosition at click time. The answer button reports that position, and the delete button
 * reports the comment id.
 */
package mobi.renvelin.android.ui.screens.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.news.Comment;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;
import mobi.renvelin.android.utils.MTimeUtils;
import mobi.renvelin.android.utils.SPManager;

/**
 * Comments in the order the caller sorted them, replies indented by their level. Each row can be
 * answered; the user's own comments can also be deleted.
 */
public class CommentsAdapter extends BaseRecyclerAdapter {
    private final ArrayList<Comment> comments;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position, while onDeleteComment receives the comment's getId().
         */
        void onClickedAnswer(int xPosition);

        void onDeleteComment(int sid);
    }

    public CommentsAdapter(Context context, ArrayList<Comment> comments, OnItemClickListener listener) {
        super(context);
        this.comments = comments;
        this.listener = listener;
    }

    @Override
    public int mGetItemCount() {
        return comments.size();
    }

    @Override
    protected RecyclerViewAdapterWithLoader.ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CommentHolder(new LinearLayout(context));
    }

    public class CommentHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
        private final LinearLayout root;
        private final TextView author;
        private final TextView content;
        private final Button delete;

        CommentHolder(LinearLayout root) {
            super(root);
            this.root = root;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            author = new TextView(context);
            content = new TextView(context);
            Button answer = new Button(context);
            answer.setText(R.string.get_answer);
            delete = new Button(context);
            delete.setText(R.string.delete_сomment_title);
            root.addView(author);
            root.addView(content);
            root.addView(answer);
            root.addView(delete);
            answer.setOnClickListener(v -> {
                // The position is read at click time, so a row that moved after binding reports
                // its current place. A position that isPositionInvalid rejects sends nothing.
                if (listener != null && !isPositionInvalid(getAdapterPosition()))
                    listener.onClickedAnswer(getAdapterPosition());
            });
            delete.setOnClickListener(v -> {
                if (listener != null && !isPositionInvalid(getAdapterPosition()))
                    listener.onDeleteComment(comments.get(getAdapterPosition()).getId());
            });
        }

        @Override
        public void bind(int position) {
            Comment comment = comments.get(position);
            // A null level counts as 0. Each level adds 40 pixels of left padding, so a level 2
            // reply is indented 80.
            int level = comment.level == null ? 0 : comment.level;
            root.setPadding(level * 40, 0, 0, 0);
            // createdAt is multiplied by 1000L, turning seconds into milliseconds as a long before
            // formatting.
            author.setText(comment.getAuthor() + "  " + MTimeUtils.convertMillisToDate(comment.getCreatedAt() * 1000L));
            content.setText(comment.getContent());
            // The delete button shows only when the comment has a userId and it equals
            // SPManager.getUserId(). A comment without a userId never shows it.
            boolean mine = comment.userId != null && comment.userId == SPManager.getUserId();
            delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        }
    }
}
