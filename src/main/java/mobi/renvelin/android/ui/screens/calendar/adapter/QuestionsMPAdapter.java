/*
 * Shows the answers of one multiple-choice question as rows of label and radio indicator, and
 * reports a tapped row's position to a BaseItemClickListener. The answer list is shared with its
 * owner, which changes the selection flags on the MPAnswer objects and then refreshes the adapter;
 * bind only mirrors isSelected onto the radio view's selected state.
 */
package mobi.renvelin.android.ui.screens.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.visits.MPAnswer;
import mobi.renvelin.android.ui.base.adapter.BaseItemClickListener;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;

public class QuestionsMPAdapter extends BaseRecyclerAdapter {
    /**
     * Read live on every count and bind; the pager's page holder passes its own list here and
     * clears and refills it per question.
     */
    private final ArrayList<MPAnswer> answers;

    private BaseItemClickListener listener;

    public QuestionsMPAdapter(Context context, ArrayList<MPAnswer> answers,
                              BaseItemClickListener listener) {
        super(context);
        this.answers = answers;
        this.listener = listener;
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_questionnaire_answer, parent, false));
    }

    @Override
    public int mGetItemCount() {
        return answers.size();
    }

    public class ViewHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
        @BindView(R.id.answer_radio_btn) View radioBtn;
        @BindView(R.id.itemLabel) TextView answerTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.answer_item)
        public void onItemClick() {
            if (listener == null) return;
            // The position can be negative while the row is being removed; the pager's
            // onAnswerClick ignores positions outside its list.
            listener.onItemClick(getAdapterPosition());
        }

        @Override
        public void bind(int position) {
            // The position argument is not used; the answer is looked up by getAdapterPosition,
            // which is checked first.
            if (isPositionInvalid(getAdapterPosition())) return;
            MPAnswer a = answers.get(getAdapterPosition());
            answerTv.setText(a.getAnswerDescription());
            radioBtn.setSelected(a.isSelected());
        }
    }
}
