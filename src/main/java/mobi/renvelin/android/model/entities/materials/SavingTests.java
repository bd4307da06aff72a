/*
 * Pairs an id with a TestAnswerHolder from the test screen; both can be replaced through setters,
 * and nothing is derived from them.
 */
package mobi.renvelin.android.model.entities.materials;

import mobi.renvelin.android.ui.screens.materials.test.TestAnswerHolder;

public class SavingTests {
    private int id;
    /**
     * Protected, so subclasses can reach the holder directly.
     */
    protected TestAnswerHolder testAnswerHolder;

    public SavingTests(int id, TestAnswerHolder testAnswerHolder) {
        this.id = id;
        this.testAnswerHolder = testAnswerHolder;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }


    public TestAnswerHolder getTestAnswerHolder() {
        return testAnswerHolder;
    }


    public void setTestAnswerHolder(TestAnswerHolder testAnswerHolder) {
        this.testAnswerHolder = testAnswerHolder;
    }
}
