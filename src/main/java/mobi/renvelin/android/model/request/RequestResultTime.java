/*
 * Holds one public mutable result_time long, zero until assigned.
 */
package mobi.renvelin.android.model.request;

public class RequestResultTime {
    public long result_time;
}
