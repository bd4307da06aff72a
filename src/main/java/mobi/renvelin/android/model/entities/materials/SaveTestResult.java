/*
 * Holds a list of TestResult entries that grows on demand.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;

public class SaveTestResult {
    private ArrayList<TestResult> testResult;

    public ArrayList<TestResult> getTestResult() {
        return testResult == null? new ArrayList<>(): testResult;
    }

    public void setTestResult(ArrayList<TestResult> testResult) {
        this.testResult = testResult;
    }

    /**
     * Stores a fresh list if none is held, then appends empty TestResult objects until the index
     * exists: on an empty list, getItem(2) adds three and returns the last.
     */
    public TestResult getItem(int xPosition) {

        if (testResult == null) testResult = getTestResult();

        while (testResult.size()-1 < xPosition) {
            testResult.add(new TestResult());
        }

        return testResult.get(xPosition);

    }
}
