/*
 * Flattens a TestAnswerHolder into its id plus a list of strings, and rebuilds the holder from
 * that form. Each string is a TestAnswer, a key together with the JSON of that key's
 * ResultBatchTest list, itself serialized to JSON, so the list text is nested inside a second JSON
 * string. SavingTestsConverters writes this object with Gson and later calls getTestAnswerHolder
 * on the parsed copy.
 */
package mobi.renvelin.android.db.converters;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import mobi.renvelin.android.ui.screens.materials.test.ResultBatchTest;
import mobi.renvelin.android.ui.screens.materials.test.TestAnswerHolder;

public class TestAnswerHolderString {

    /**
     * Entries follow the SparseArray's ascending key order at construction time.
     */
    private ArrayList<String> collection = new ArrayList<>();
    private long id;

    public TestAnswerHolderString(TestAnswerHolder holder) {
        this.id = holder.getId();
        SparseArray<ArrayList<ResultBatchTest>> holderCollection = holder.getCollection();
        for (int i = 0; i < holderCollection.size(); i++) {
            int key = holderCollection.keyAt(i);
            ArrayList<ResultBatchTest> resultBatchTests = holderCollection.get(key);
            // Example: key 5 mapping to a two-element list becomes TestAnswer{id 5, serialObj
            // "[...]"}, and that object is then written as its own JSON string, escaping the list
            // text inside it.
            TestAnswer testAnswer = new TestAnswer(key, new Gson().toJson(resultBatchTests));
            collection.add(new Gson().toJson(testAnswer));
        }
    }

    public TestAnswerHolder getTestAnswerHolder() {
        SparseArray<ArrayList<ResultBatchTest>> resultCollection = new SparseArray<>();
        Gson gson = new Gson();
        Type typeTestAnswer = new TypeToken<TestAnswer>(){}.getType();
        Type typeResultBatchTests = new TypeToken<ArrayList<ResultBatchTest>>(){}.getType();
        for (int i = 0; i < collection.size(); i++) {
            String testAnswerSer = collection.get(i);
            // Two parse stages: the entry string becomes a TestAnswer, then its serialObj becomes
            // the list.
            TestAnswer testAnswer = gson.fromJson(testAnswerSer, typeTestAnswer);
            String resultBatchTestsSer = testAnswer.serialObj;
            ArrayList<ResultBatchTest> resultBatchTests = gson.fromJson(resultBatchTestsSer, typeResultBatchTests);
            // Keys arrive in the ascending order they were written in, so append adds each at the
            // end; an out-of-order key is still placed by append's fallback to put.
            resultCollection.append(testAnswer.id, resultBatchTests);
        }
        // The id here is the value copied from the holder, or set by Gson when this object was
        // parsed.
        return new TestAnswerHolder(id, resultCollection);
    }

    /**
     * One SparseArray entry: id is its key and serialObj is the JSON of its ResultBatchTest list.
     */
    class TestAnswer {

        public int id;
        public String serialObj;

        public TestAnswer(int id, String serialObj) {
            this.id = id;
            this.serialObj = serialObj;
        }

    }
}
