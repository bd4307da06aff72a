/*
 * Turns the parcelled questions and earlier answers into a map of answers keyed by question id,
 * and marks the matching answers as selected. It then hands the question list and the map, as the
 * same objects, to a pager adapter that shows one question per page. The adapter calls back
 * through QuestionnaireListener: next and prev move the pager one page, and finish builds its
 * result from whatever the map holds at that moment.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import beta.framework.android.annotations.Container;

import java.util.ArrayList;
import java.util.HashMap;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.visits.MPAnswer;
import mobi.renvelin.android.model.entities.visits.MPAnswerResult;
import mobi.renvelin.android.model.entities.visits.MPQuestion;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.calendar.adapter.QuestionsMPPagerAdapter;

/**
 * The med-rep's questions of a visit, one page each. Earlier answers come in under
 * "args_result_answers" and the chosen ones go back under the same key on Finish.
 */
@Container(layout = R.layout.fragment_questionnaire_med_pred)
public class QuestionnaireMedPredFragment extends MainBaseFragment<QuestionnaireMedPredFragment.ViewHolder>
        implements QuestionsMPPagerAdapter.QuestionnaireListener {

    private final ArrayList<MPQuestion> questions = new ArrayList<>();
    /** Keyed by question id, as the pager adapter expects. */
    private final HashMap<String, MPAnswerResult> resultAnswers = new HashMap<>();

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void unpackArguments(Bundle args) {
        ArrayList<MPQuestion> argQuestions = args.getParcelableArrayList("args_questions_med_pred");
        ArrayList<MPAnswerResult> argAnswers = args.getParcelableArrayList("args_result_answers");
        // Both collections are cleared first, so unpacking again neither doubles the questions nor
        // keeps answers from an earlier bundle.
        questions.clear();
        if (argQuestions != null) questions.addAll(argQuestions);
        resultAnswers.clear();
        if (argAnswers != null) {
            // A later result with the same question id replaces an earlier one, so each question
            // keeps at most one answer.
            for (MPAnswerResult result : argAnswers) resultAnswers.put(result.getQuestionId(), result);
        }
        // Earlier answers show as selected.
        for (MPQuestion question : questions) {
            MPAnswerResult result = resultAnswers.get(question.getQuestionId());
            for (MPAnswer answer : question.getAnswersArr()) {
                // Every answer's flag is set both ways, not only turned on, so a question with no
                // earlier result shows nothing chosen. If the stored result has answer id "7",
                // only the answer whose id equals "7" is selected.
                answer.setSelected(result != null && answer.getAnswerId().equals(result.getAnswerId()));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppBarTitle(getString(R.string.visit_complete_questionnaire));
        bholder.pager.setAdapter(new QuestionsMPPagerAdapter(getContext(), questions, resultAnswers, this));
    }

    @Override
    public void onFinishClick() {
        // Walking the questions rather than the map keeps the question order in the result and
        // drops answers whose ids match no question. Unanswered questions are skipped, so the list
        // can be shorter than the question list, or empty.
        ArrayList<MPAnswerResult> answers = new ArrayList<>();
        for (MPQuestion question : questions) {
            MPAnswerResult result = resultAnswers.get(question.getQuestionId());
            if (result != null) answers.add(result);
        }
        Bundle result = new Bundle();
        result.putParcelableArrayList("args_result_answers", answers);
        sendBundle(result);
        backPressed();
    }

    @Override
    public void onNextClick() {
        // ViewPager keeps the index within its pages, so a next on the last page, or a prev on the
        // first, leaves the pager where it is.
        bholder.pager.setCurrentItem(bholder.pager.getCurrentItem() + 1);
    }

    @Override
    public void onPrevClick() {
        bholder.pager.setCurrentItem(bholder.pager.getCurrentItem() - 1);
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        final ViewPager pager;

        public ViewHolder(View view) {
            super(view);
            pager = view.findViewById(R.id.questions_pager);
        }
    }
}
