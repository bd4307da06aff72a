/*
 * Success flag, presentation result totals and errors read from one reply.
 */
package mobi.renvelin.android.model.response;

public class PresentationResultResponse {
    public boolean success;
    public ResultsCheckPresentation resultsCheck;
    public Errors errors;
}
