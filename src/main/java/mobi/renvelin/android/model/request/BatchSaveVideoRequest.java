/*
 * Holds one nullable viewing duration, set only by the constructor.
 */
package mobi.renvelin.android.model.request;

public class BatchSaveVideoRequest {

    private Long viewing_duration;


    public BatchSaveVideoRequest(Long viewing_duration ) {
        this.viewing_duration = viewing_duration;
    }
}
