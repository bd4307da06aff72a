/*
 * Collects a user's answers to a test, grouped by question id in a SparseArray of answer lists,
 * and flattens them into one list for a result request. Callers choose how an answer is recorded:
 * addSingle replaces everything stored for the question, addString does the same with the answer
 * id cleared, and addMulty toggles one option within the question's list. All three use addItem,
 * which replaces an entry with the same answer id or appends a new one. timeOut fills unanswered
 * questions, convertToQuery builds the flat list and sets id, and parcelling converts the
 * SparseArray to and from a HashMap.
 */
package mobi.renvelin.android.ui.screens.materials.test;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mobi.renvelin.android.model.entities.materials.Question;

public class TestAnswerHolder implements Parcelable, Serializable {

    /**
     * Set by the constructors, or by convertToQuery from the content id of the first stored
     * answer.
     */
    private long id;
    //<questionId, Answer>
    private SparseArray<ArrayList<ResultBatchTest>> collection;

    /**
     * A failure while reading the map leaves an empty collection, although id has already been
     * read by then.
     */
    protected TestAnswerHolder(Parcel in) {
        this.id = in.readLong();

        Type type = TypeToken.getParameterized(HashMap.class, Integer.class, ArrayList.class, ResultBatchTest.class).getType();
        Map<Integer, ArrayList<ResultBatchTest>> map = new HashMap<>();

        collection = new SparseArray<>();

        try {
            in.readMap(map, type.getClass().getClassLoader());
            // SparseArray.append accepts keys in any order, so the unordered HashMap entries still
            // end up sorted by key.
            for (Map.Entry<Integer, ArrayList<ResultBatchTest>> entry : map.entrySet()) {
                collection.append(entry.getKey(), entry.getValue());
            }
        } catch (Exception ex) {
            collection = new SparseArray<>();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // Parcel.writeMap takes a Map rather than a SparseArray, so the entries are copied into a
        // HashMap first; the Parcel constructor reverses this.
        Map<Integer, ArrayList<ResultBatchTest>> map = new HashMap<>();
        for (int i = 0; i < collection.size(); i++) {
            map.put(collection.keyAt(i), collection.valueAt(i));
        }
        dest.writeMap(map);
    }

    public long getId() {
        return id;
    }

    public SparseArray<ArrayList<ResultBatchTest>> getCollection() {
        // A null collection yields a new empty array that is not stored, so changes made to it are
        // lost.
        return collection == null ? new SparseArray<>() : collection;
    }

    public TestAnswerHolder() {
        collection = new SparseArray<>();
    }

    /**
     * The array is stored as given and may be null.
     */
    public TestAnswerHolder(long id, SparseArray<ArrayList<ResultBatchTest>> collection) {
        this.id = id;
        this.collection = collection;
    }

    public void addSingle(ResultBatchTest bathc) {
        removeAnswer(bathc.getTest_question_id());
        addItem(bathc);
    }

    /**
     * setTest_question_answer_id keeps a null id null and sets a non-null one to null, so the
     * stored entry always ends up with a null answer id.
     */
    public void addString(ResultBatchTest bathc) {
        removeAnswer(bathc.getTest_question_id());
        bathc.setTest_question_answer_id(null);
        addItem(bathc);
    }

    /**
     * Toggles one option: an entry with the same answer id under the question is removed,
     * otherwise the answer is added. Selecting answer 4 twice on question 2 removes the entry for
     * 4, but the key for question 2 stays, possibly holding an empty list.
     */
    public void addMulty(ResultBatchTest bathc) {
        if (!isContainsMulty(bathc)) {
            addItem(bathc);
        } else {
            ArrayList<ResultBatchTest> batch = collection.get(bathc.getTest_question_id());

            for (int i = 0; i < batch.size(); i++) {
                if (batch.get(i).getTest_question_answer_id() == bathc.getTest_question_answer_id()) {
                    batch.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * With no key for the question, a new one-item list is stored. Otherwise an entry with the
     * same answer id is replaced in place, and if none matches, the answer is appended.
     */
    private void addItem(ResultBatchTest bathc) {
        if (!isContainsAnswer(bathc)) {
            ArrayList<ResultBatchTest> batch = new ArrayList<>();
            batch.add(bathc);
            collection.append(bathc.getTest_question_id(), batch);
        } else {
            ArrayList<ResultBatchTest> batch = collection.get(bathc.getTest_question_id());
            // Covers a key stored with a null list, for example one passed in through the
            // id-and-array constructor.
            if (batch == null) {
                collection.append(bathc.getTest_question_id(), new ArrayList<>());
                batch = collection.get(bathc.getTest_question_id());
            }
            for (int i = 0; i < batch.size(); i++) {
                if (batch.get(i).getTest_question_answer_id() == bathc.getTest_question_answer_id()) {
                    batch.set(i, bathc);
                    return;
                }
            }
            collection.get(bathc.getTest_question_id()).add(bathc);
        }
    }


    /**
     * Used by addSingle and addString. Unlike the public overload, it logs the question id to
     * Crashlytics before removing.
     */
    private void removeAnswer(int questionId) {
        FirebaseCrashlytics.getInstance().log("TestAnswerHolder: questionId=" + questionId);
        collection.remove(questionId);
    }

    public void removeAnswer(ResultBatchTest bathc) {
        collection.remove(bathc.getTest_question_id());
    }

    private boolean isContainsAnswer(ResultBatchTest bathc) {
        return collection.indexOfKey(bathc.getTest_question_id()) != -1;
    }

    // true when the question has no stored answer yet
    boolean isContainsAnswer(int questionId) {
        return collection.indexOfKey(questionId) < 0;
    }

    /**
     * Compares only the first stored entry for the question. A missing key or an empty list throws
     * inside the try, which gives false.
     */
    public boolean isContainsSingle(ResultBatchTest bathc) {
        try {
            return collection.get(bathc.getTest_question_id()).get(0).getTest_question_answer_id() == bathc.getTest_question_answer_id();
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Matches on the first entry's content id, not on its text; any error gives false.
     */
    public boolean isContainsText(ResultBatchTest bathc) {
        try {
            return collection.get(bathc.getTest_question_id()).get(0).getUser_test_content_id() == bathc.getUser_test_content_id();
        } catch (Exception ex) {
            return false;
        }
    }

    public boolean isContainsMulty(ResultBatchTest bathc) {
        if (!isContainsAnswer(bathc)) return false;
        try {
            for (int i = 0; i < collection.get(bathc.getTest_question_id()).size(); i++) {
                if (collection.get(bathc.getTest_question_id()).get(i).getTest_question_answer_id() == bathc.getTest_question_answer_id()) {
                    return true;
                }
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    /**
     * Returns the first entry's open text. On any exception, such as a missing key or an empty
     * list, it returns the literal string IndexOutOfBoundsException.
     */
    public String getTextResult(ResultBatchTest bathc) {
        try {
            return collection.get(bathc.getTest_question_id()).get(0).getOpen_answer_text();
        } catch (Exception ex) {
            return "IndexOutOfBoundsException";
        }
    }

    /**
     * SparseArray keeps keys sorted, so answers come out by ascending question id. With keys 3 and
     * 7, the answers for 3 come first, and id comes from the first non-empty list.
     */
    ArrayList<ResultBatchTest> convertToQuery() {
        ArrayList<ResultBatchTest> answers = new ArrayList<>();
        for (int i = 0; i < collection.size(); i++) {
            int key = collection.keyAt(i);
            ArrayList<ResultBatchTest> batchTests = collection.get(key);
            // A key mapped to a null list is skipped.
            if (batchTests != null) {
                if (answers.isEmpty() && !batchTests.isEmpty()) {
                    id = batchTests.get(0).getUser_test_content_id();
                }
                answers.addAll(batchTests);
            }
        }
        return answers;
    }

    public static final Creator<TestAnswerHolder> CREATOR = new Creator<TestAnswerHolder>() {
        @Override
        public TestAnswerHolder createFromParcel(Parcel in) {
            return new TestAnswerHolder(in);
        }

        @Override
        public TestAnswerHolder[] newArray(int size) {
            return new TestAnswerHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For each question with no stored answer under its getId() key, addSingle stores an answer
     * with a null answer id and empty text for its getQuestionId(), so convertToQuery includes it.
     */
    public void timeOut(ArrayList<Question> questions, int content, int productId) {
        for (int i = 0; i < questions.size(); i++) {
            if (isContainsAnswer(questions.get(i).getId()))
                addSingle(new ResultBatchTest(content, productId, questions.get(i).getQuestionId(), null, ""));
        }
    }


}
