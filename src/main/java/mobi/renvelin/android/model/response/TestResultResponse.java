/*
 * Reply holding one test result beside the base response fields.
 */
package mobi.renvelin.android.model.response;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class TestResultResponse extends BaseResponseModelM {
    protected ResultsCheck resultsCheck;

    public ResultsCheck getResultsCheck() {
        // A missing result gives a zeroed ResultsCheck rather than null.
        return resultsCheck == null ? new ResultsCheck() : resultsCheck;
    }
}
