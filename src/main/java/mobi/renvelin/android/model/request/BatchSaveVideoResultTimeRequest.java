/*
 * Pairs nullable viewing duration and result time values.
 */
package mobi.renvelin.android.model.request;

public class BatchSaveVideoResultTimeRequest {

    private Long result_time;
    private Long viewing_duration;


    /**
     * Takes duration first, then result time, reversed from the field order.
     */
    public BatchSaveVideoResultTimeRequest(Long viewing_duration, Long result_time) {
        this.result_time = result_time;
        this.viewing_duration = viewing_duration;
    }

}
