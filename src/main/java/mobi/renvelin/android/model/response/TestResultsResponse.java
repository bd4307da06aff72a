/*
 * Success flag, nullable test totals and errors from a test result reply.
 */
package mobi.renvelin.android.model.response;

public class TestResultsResponse {
    public boolean success;
    public ResultsCheckTest resultsCheck;
    public Errors errors;
}
