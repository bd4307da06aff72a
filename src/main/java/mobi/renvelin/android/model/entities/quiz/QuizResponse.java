/*
 * Narrows the base response to a list of quiz items and replaces a null data list with a new empty
 * one.
 */
package mobi.renvelin.android.model.entities.quiz;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class QuizResponse extends BaseResponseModelM<ArrayList<QuizItem>> {
    @Override
    public ArrayList<QuizItem> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
