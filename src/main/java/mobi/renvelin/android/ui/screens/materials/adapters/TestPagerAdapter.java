/*
 * Builds each question page in code: a ScrollView holding a vertical column of title, description,
 * picture and an answer area. bind refills that column for the question at the given position.
 * getCount reports no pages until setDataForTest supplies a Test, and both getCount and bind read
 * the stored Test. Each choice or typed answer is wrapped in a ResultBatchTest keyed by the
 * material, product and question ids and written to the TestAnswerHolder. The holder is read back
 * on every bind to restore checked buttons and typed text.
 */
package mobi.renvelin.android.ui.screens.materials.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import beta.framework.android.ui.adapters.ViewPagerAdapter;

import com.bumptech.glide.Glide;

import mobi.renvelin.android.model.entities.materials.Answer;
import mobi.renvelin.android.model.entities.materials.Question;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.ui.screens.materials.test.ResultBatchTest;
import mobi.renvelin.android.ui.screens.materials.test.TestAnswerHolder;

/**
 * One page per test question: title, description, picture and the answers. Question types 1 and
 * 2 are single and multiple choice, any other type takes a typed answer. The choices go to the
 * answer holder; without a holder the test is only shown.
 */
public class TestPagerAdapter extends ViewPagerAdapter {
    /**
     * Compared with Question.getType(). A type that matches neither constant goes to the
     * text-input branch in bind.
     */
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_MULTI = 2;

    private final OnImageClickListener listener;
    /**
     * Null until setDataForTest runs, and getCount returns 0 while it is null.
     */
    private Test material;
    private TestAnswerHolder answerHolder;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public TestPagerAdapter(Context context, OnImageClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Replaces the test and the holder together and redraws all pages, so every later click writes
     * to the holder passed here.
     */
    public void setDataForTest(Test material, TestAnswerHolder answerHolder) {
        this.material = material;
        this.answerHolder = answerHolder;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return material == null ? 0 : material.getTest().getQuestions().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType) {
        // The whole page is built in code by PageHolder, starting from a bare ScrollView.
        return new PageHolder(new ScrollView(context));
    }

    public class PageHolder extends ViewHolder {
        private final LinearLayout content;
        private final TextView title;
        private final TextView description;
        private final ImageView image;
        private final LinearLayout answers;
        /**
         * Set by each bind, so the image click and a choice's rebind refer to the page this holder
         * shows now.
         */
        private int position;

        PageHolder(ScrollView root) {
            super(root);
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            root.addView(content);
            title = new TextView(context);
            description = new TextView(context);
            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            // The listener receives the page position stored by bind, not a question id.
            image.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(position);
            });
            answers = new LinearLayout(context);
            answers.setOrientation(LinearLayout.VERTICAL);
            content.addView(title);
            content.addView(description);
            content.addView(image);
            content.addView(answers);
        }

        @Override
        public void bind(int position) {
            this.position = position;
            Question question = material.getTest().getQuestions().get(position);
            title.setText(question.getTitle());
            description.setText(question.getDescription());
            String logo = question.getLogo();
            // A null logo and an empty logo both hide the picture and skip the Glide request. GONE
            // also removes its space from the column.
            if (logo == null || logo.isEmpty()) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                Glide.with(context).load(logo).into(image);
            }
            // Clears the answer views of the previous bind. Without this, the rebind after a click
            // would append a second set of buttons.
            answers.removeAllViews();
            // For example, type 1 gives radio buttons, type 2 gives checkboxes, and type 0 or 3
            // gives a single EditText.
            if (question.getType() == TYPE_SINGLE || question.getType() == TYPE_MULTI) {
                for (int i = 0; i < question.getAnswersCount(); i++) {
                    addChoice(question, question.getAnswersItem(i));
                }
            } else {
                addText(question);
            }
        }

        /**
         * Builds the key the holder stores answers under. A choice passes its answer id and null
         * text, a typed answer passes null id and its text, and a typed-answer lookup passes both
         * as null.
         */
        private ResultBatchTest batch(Question question, Integer answerId, String text) {
            return new ResultBatchTest(material.getId(), material.getProductId(), question.getQuestionId(), answerId, text);
        }

        private void addChoice(Question question, Answer answer) {
            boolean single = question.getType() == TYPE_SINGLE;
            CompoundButton button = single ? new RadioButton(context) : new CheckBox(context);
            button.setText(answer.getTitle());
            // Built only to read the current checked state. The click builds a fresh batch with
            // the same values.
            ResultBatchTest item = batch(question, answer.getId(), null);
            if (answerHolder == null) {
                button.setEnabled(false);
            } else {
                button.setChecked(single ? answerHolder.isContainsSingle(item) : answerHolder.isContainsMulty(item));
                // After the holder is updated, the whole page is rebound, so every button's
                // checked state is read from the holder again.
                button.setOnClickListener(v -> {
                    if (single) answerHolder.addSingle(batch(question, answer.getId(), null));
                    else answerHolder.addMulty(batch(question, answer.getId(), null));
                    // A single choice unchecks the other answers of the page.
                    bind(position);
                });
            }
            answers.addView(button);
        }

        private void addText(Question question) {
            EditText input = new EditText(context);
            if (answerHolder == null) {
                input.setEnabled(false);
            } else {
                ResultBatchTest item = batch(question, null, null);
                // The field is filled from the holder before the watcher is attached, so restoring
                // the text does not write it back.
                if (answerHolder.isContainsText(item)) input.setText(answerHolder.getTextResult(item));
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stored text is trimmed. A field holding only spaces counts as empty and
                        // removes the question's answer from the holder.
                        String text = s.toString().trim();
                        if (text.isEmpty()) answerHolder.removeAnswer(batch(question, null, null));
                        else answerHolder.addString(batch(question, null, text));
                    }
                });
            }
            answers.addView(input);
        }
    }
}
