/*
 * Pages through a multiple-choice questionnaire, one question per page, recording each chosen
 * answer in a caller-owned map keyed by question id. Each page holder keeps its own answer list
 * and inner QuestionsMPAdapter; bind copies the question's answers into that list, and
 * onAnswerClick, called by the inner adapter, moves the selection and stores an MPAnswerResult.
 * Next and finish reach the listener only once the current question has an entry in the map,
 * otherwise a toast with the unfilled_test string is shown. Previous always passes through when a
 * listener is set.
 */
package mobi.renvelin.android.ui.screens.calendar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.ui.adapters.ViewPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.visits.MPAnswer;
import mobi.renvelin.android.model.entities.visits.MPAnswerResult;
import mobi.renvelin.android.model.entities.visits.MPQuestion;
import mobi.renvelin.android.utils.MGeneralUtils;

public class QuestionsMPPagerAdapter extends ViewPagerAdapter {
    private final ArrayList<MPQuestion> questions;
    /**
     * Shared with the caller and keyed by question id; having an entry is what lets a page
     * advance, and a later pick for the same question replaces it.
     */
    private final HashMap<String, MPAnswerResult> resultAnswers;
    private Resources resources;

    private QuestionnaireListener listener;

    public QuestionsMPPagerAdapter(Context context, ArrayList<MPQuestion> questions,
                                   HashMap<String, MPAnswerResult> resultAnswers,
                                   QuestionnaireListener listener) {
        super(context);
        this.questions = questions;
        this.resultAnswers = resultAnswers;
        this.listener = listener;
        this.resources = context.getResources();
    }

    public interface QuestionnaireListener {
        void onFinishClick();
        void onNextClick();
        void onPrevClick();
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with a null parent, so the layout root's layout_ attributes are not applied.
        return new ViewHolder(inflater.inflate(R.layout.item_questionnaire_mp, null, false));
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    public class ViewHolder extends ViewPagerAdapter.ViewHolder {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.answer_recycler) RecyclerView rv;

        @BindView(R.id.prev_btn) View prevBtn;
        @BindView(R.id.next_btn) View nextBtn;
        @BindView(R.id.finish_btn) View finishBtn;

        private QuestionsMPAdapter adapter;
        /**
         * One list per page holder, reused across binds; the inner adapter holds this same
         * instance, so clearing and refilling it changes what the adapter shows.
         */
        private final ArrayList<MPAnswer> answers = new ArrayList<>();
        /**
         * The question last bound; the button and answer handlers read its id, so bind must run
         * before any of them.
         */
        private MPQuestion q;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            adapter = new QuestionsMPAdapter(context, answers, this::onAnswerClick);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);
        }

        @OnClick(R.id.prev_btn)
        public void onPrev() {
            if (listener == null) return;
            listener.onPrevClick();
        }

        @OnClick(R.id.next_btn)
        public void onNext() {
            if (listener == null) return;
            // Example: if the current question has no map entry, the toast shows and onNextClick
            // is not called; after an answer is picked, onAnswerClick has stored the entry and the
            // next tap proceeds.
            if (!resultAnswers.containsKey(q.getQuestionId())) {
                MGeneralUtils.showToast(resources.getString(R.string.unfilled_test));
                return;
            }
            listener.onNextClick();
        }

        @OnClick(R.id.finish_btn)
        public void onFinish() {
            if (listener == null) return;
            if (!resultAnswers.containsKey(q.getQuestionId())) {
                MGeneralUtils.showToast(resources.getString(R.string.unfilled_test));
                return;
            }
            listener.onFinishClick();
        }

        @Override
        public void bind(int position) {
            // An out-of-range position leaves the page as it was last bound.
            if (position < 0 || position >= questions.size()) return;
            q = questions.get(position);
            title.setText(q.getQuestion());
            answers.clear();
            // Only references are copied, so the selection flags set in onAnswerClick stay on the
            // question's own MPAnswer objects and show again when the page is rebound.
            answers.addAll(q.getAnswersArr());
            adapter.notifyDataSetChanged();

            // With three questions, page 0 shows only next, page 1 shows previous and next, and
            // page 2 shows previous and finish; with one question, page 0 shows only finish.
            prevBtn.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            nextBtn.setVisibility(position == questions.size() - 1 ? View.GONE : View.VISIBLE);
            finishBtn.setVisibility(position == questions.size() - 1 ? View.VISIBLE : View.GONE);
        }

        private void onAnswerClick(int pos) {
            if (pos < 0 || pos >= answers.size()) return;
            MPAnswer a = answers.get(pos);
            // The stored result holds the earlier answer id; that answer's flag is cleared so one
            // row stays selected. Tapping the same answer again clears it here and sets it again
            // below.
            if (resultAnswers.containsKey(q.getQuestionId())) {
                MPAnswerResult result = resultAnswers.get(q.getQuestionId());
                if (result != null) {
                    // Deselect the previously chosen answer
                    for (MPAnswer answer : answers) {
                        if (answer.getAnswerId().equals(result.getAnswerId())) {
                            answer.setSelected(false);
                            break;
                        }
                    }
                }
            }
            a.setSelected(true);
            MPAnswerResult answerResult = new MPAnswerResult(q.getQuestionId(), a.getAnswerId(),
                    q.getQuestion(), a.getAnswerDescription());
            // put replaces any earlier result for this question, so the map keeps one result per
            // question id.
            resultAnswers.put(q.getQuestionId(), answerResult);
            // A full refresh redraws both the previously selected row and the new one.
            adapter.notifyDataSetChanged();
        }
    }
}
