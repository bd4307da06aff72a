/*
 * Integer visit statuses running 0 to 7 in sequence, with UNKNOWN at -1 outside that range.
 */
package mobi.renvelin.android.constants;

public class VisitStatus {
    public static final int UNKNOWN                 = -1;
    public static final int NEW                     = 0;
    public static final int WAITING                 = 1;
    public static final int ACCEPTED                = 2;
    public static final int STARTED                 = 3;
    public static final int CANCELED                = 4;
    public static final int ENDED                   = 5;
    public static final int EXPIRED                 = 6;
    /**
     * WAITING_FOR_CONCLUSION takes the next free value, 7, after EXPIRED rather than next to
     * ENDED.
     */
    public static final int WAITING_FOR_CONCLUSION  = 7;
}
