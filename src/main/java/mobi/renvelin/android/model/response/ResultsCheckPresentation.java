/*
 * Balance and points earned for a presentation result, visible only inside the package.
 */
package mobi.renvelin.android.model.response;

public class ResultsCheckPresentation {
    int balance;
    int pointsEarned;
}
