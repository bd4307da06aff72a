/*
 * Test result totals as boxed values, so any field may be null.
 */
package mobi.renvelin.android.model.response;

public class ResultsCheckTest {
    public Integer questions;
    public Integer correctAnswers;
    public Double pointsEarned;
    public Double balance;
}
