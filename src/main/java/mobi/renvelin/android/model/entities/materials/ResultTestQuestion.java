/*
 * Records a user's response to one test question: the chosen answers, any open answer text and the
 * product id. isCorrect scores the chosen answers against a Question, and the membership check
 * looks up an id among the chosen answers.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;

public class ResultTestQuestion {

    private int id;
    private int user_test_content_id;
    private int test_question_id;
    private int test_question_answer_id;
    private String open_answer_text;
    private ArrayList<Answer> answers;
    private int product_id;
    private Question question;

    public int getAnswerSize() {
        return answers == null? 0: answers.size();
    }

    private ArrayList<Answer> getAnswers() {
        return answers == null? new ArrayList<>(): answers;
    }

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    private Answer getAnswer(int xPosition) {
        try {
            return getAnswers().get(xPosition);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Compares the argument with the id of each chosen answer, not with a question id.
     */
    public boolean isUserСhoice(int questionId) {
        for (int i=0; i<getAnswerSize(); i++) {
            if (getAnswer(i) == null) continue;
            if (questionId == getAnswer(i).getId()) return true;
        }
        return false;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpenAnswerText() {
        return open_answer_text == null? "": open_answer_text;
    }

    /**
     * For types 1 and 2, any chosen false answer fails, and the number chosen must equal the
     * question's true count. With three options, two of them true, choosing both true gives 2 == 2
     * and passes, while choosing one gives 1 != 2 and fails.
     */
    public boolean isCorrect(Question question) {
        // question types 2 and 1 are checked against the full count of true answers
        if (question.getType() == 2 || question.getType() == 1) {
            int _allTrueAnswer = 0;
            for (int i = 0; i < question.getAnswersCount(); i++)  {
                _allTrueAnswer += question.getAnswersItem(i).is_true == 1 ? 1:0;
            }

            int _userTrueAnswer = 0;
            if (answers.size() > 0) {
                for (Answer _itemAnswer: answers) {
                        if (_itemAnswer.isTrue()) _userTrueAnswer++;
                        else return false;
                }
            }

            if (_userTrueAnswer != _allTrueAnswer) return false;

        } else {
            // Other types pass only with at least one chosen answer and none of them false.
            if (answers.size() > 0) {
                for (Answer _itemAnswer: answers) {
                    if (!_itemAnswer.isTrue()) return false;
                }
            } else {
                return false;
            }
        }


        return true;
    }

    public int getTestQuestionId() {
        return test_question_id;
    }
}
