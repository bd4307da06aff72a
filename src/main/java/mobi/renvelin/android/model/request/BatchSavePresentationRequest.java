/*
 * Holds one result timestamp in seconds and can be passed between Android components as a
 * Parcelable.
 */
package mobi.renvelin.android.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchSavePresentationRequest implements Parcelable {

    private long result_time;

    public BatchSavePresentationRequest() {
    }

    public void setResultTime(long timeSec) {
        this.result_time = timeSec;
    }

    public void updateResultTime() {
        // Integer division drops the milliseconds, so 12999 ms becomes 12 seconds.
        this.result_time = System.currentTimeMillis() / 1000;
    }

    public long getResultTime() {
        return result_time;
    }

    /**
     * Reads the one long that writeToParcel writes; both sides must keep the same field order.
     */
    protected BatchSavePresentationRequest(Parcel in) {
        result_time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(result_time);
    }

    @Override
    public int describeContents() {
        // Zero flags: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<BatchSavePresentationRequest> CREATOR = new Creator<BatchSavePresentationRequest>() {
        @Override
        public BatchSavePresentationRequest createFromParcel(Parcel in) {
            return new BatchSavePresentationRequest(in);
        }

        @Override
        public BatchSavePresentationRequest[] newArray(int size) {
            return new BatchSavePresentationRequest[size];
        }
    };
}
