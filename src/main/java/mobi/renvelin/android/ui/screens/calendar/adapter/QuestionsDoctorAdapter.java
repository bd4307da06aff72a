/*
 * Shows the caller's header view, then each question's title above a RadioGroup of its answers,
 * then an OK button. Choices are stored in the adapter, not in the rows, so a recycled row rebinds
 * to the answer saved for its question. OK hands the caller that answer map, where unanswered
 * questions have no entry.
 */
package mobi.renvelin.android.ui.screens.calendar.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.visits.DoctorAnswer;
import mobi.renvelin.android.model.entities.visits.DoctorQuestion;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;

/**
 * The visit header, then one row per question with its answers as radio buttons, then the send
 * button. One answer is kept per question, keyed by the question id.
 */
public class QuestionsDoctorAdapter extends BaseRecyclerAdapter {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_QUESTION = 2;
    private static final int TYPE_SEND = 3;

    private final ArrayList<DoctorQuestion> questions;
    private final View header;
    private final OnSendListener listener;
    /**
     * Keyed by question id. A later tap on the same question replaces the earlier answer.
     */
    private final SparseArray<DoctorAnswer> answers = new SparseArray<>();

    public interface OnSendListener {
        void onSend(SparseArray<DoctorAnswer> answers);
    }

    public QuestionsDoctorAdapter(Context context, ArrayList<DoctorQuestion> questions, View header,
                                  OnSendListener listener) {
        super(context);
        this.questions = questions;
        this.header = header;
        this.listener = listener;
    }

    @Override
    public int mGetItemCount() {
        // The send button shows only once there are questions.
        return 1 + questions.size() + (questions.isEmpty() ? 0 : 1);
    }

    @Override
    protected int mGetItemViewType(int position) {
        // With two questions, position 0 is the header, 1 and 2 are questions, and 3 is send.
        if (position == 0) return TYPE_HEADER;
        if (position <= questions.size()) return TYPE_QUESTION;
        return TYPE_SEND;
    }

    @Override
    protected RecyclerViewAdapterWithLoader.ViewHolder mOnCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The header row shows the caller's view exactly as given.
        if (viewType == TYPE_HEADER) return new RecyclerViewAdapterWithLoader.ViewHolder(header);
        if (viewType == TYPE_SEND) {
            Button send = new Button(context);
            send.setText(R.string.ok);
            send.setOnClickListener(v -> {
                // The listener receives the adapter's own map, not a copy, so taps made afterwards
                // still change what the caller holds.
                if (listener != null) listener.onSend(answers);
            });
            return new RecyclerViewAdapterWithLoader.ViewHolder(send);
        }
        return new QuestionHolder(new LinearLayout(context));
    }

    public class QuestionHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
        private final TextView title;
        private final RadioGroup group;

        QuestionHolder(LinearLayout root) {
            super(root);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            group = new RadioGroup(context);
            root.addView(title);
            root.addView(group);
        }

        @Override
        public void bind(int position) {
            // Minus one skips the header at position 0.
            DoctorQuestion question = questions.get(position - 1);
            title.setText(question.getTitle());
            group.setOnCheckedChangeListener(null);
            // Buttons are rebuilt on every bind because each question has its own set of answers.
            group.removeAllViews();
            // The saved choice for this question, or null if it has not been answered yet.
            DoctorAnswer chosen = answers.get(question.getId());
            for (DoctorAnswer answer : question.getAnswers()) {
                RadioButton button = new RadioButton(context);
                // Each button gets a fresh id, since RadioGroup tracks its checked child by id.
                button.setId(View.generateViewId());
                button.setText(answer.getTitle());
                group.addView(button);
                // Checked after adding to the group, so the group keeps this button as its single
                // checked child. Answers are matched by id, not by object.
                if (chosen != null && chosen.getId() == answer.getId()) button.setChecked(true);
                // Recording happens on click, which fires only on user taps. Restoring with
                // setChecked during bind does not record an answer.
                button.setOnClickListener(v -> answers.put(question.getId(), answer));
            }
        }
    }
}
