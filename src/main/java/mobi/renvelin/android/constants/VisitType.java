/*
 * Holds four int constants, numbered 1 to 4, that identify kinds of visit.
 */
package mobi.renvelin.android.constants;

public final class VisitType {

    public final static int VISIT_TYPE_REAL = 1;
    public final static int VISIT_TYPE_CALL = 2;
    public final static int VISIT_TYPE_PATIENT_REMOTE_CALL = 3;
    public final static int VISIT_TYPE_DISCUSSION = 4;
}
