/*
 * Defines the base message envelope: Gson serializes it through getMessage, and the SerializedName
 * constants map its fields to the wire keys auth, data, metadata, method and request_id. The
 * public method-only constructor draws ids from one static AtomicInteger shared by all instances.
 * The package-private constructor reuses a given id, so a reply can carry the id of the request it
 * answers. Metadata always writes device_type as android.
 */
package beta.framework.android.websocket.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.atomic.AtomicInteger;

public class Message<DT> {

    public static final String ANDROID = "android";
    public static final String DATA = "data";
    public static final String METADATA = "metadata";
    public static final String METHOD = "method";
    public static final String ID = "request_id";
    public static final String AUTH = "auth";
    public static final String DEVICE_TYPE = "device_type";

    /**
     * incrementAndGet runs before the value is used, so the first id is 1, the second 2, and it is
     * safe across threads.
     */
    private static final AtomicInteger idsGenerator = new AtomicInteger();

    @SerializedName(AUTH)
    protected Object auth;

    @SerializedName(DATA)
    protected DT data;

    @SerializedName(METADATA)
    protected Metadata metadata = new Metadata();

    @SerializedName(METHOD)
    private String method;

    @SerializedName(ID)
    private long id;

    public DT getData() {
        return data;
    }

    /**
     * Leaves method null and id 0.
     */
    public Message() {
    }

    public Message(String method) {
        this();
        this.method = method;
        this.id = idsGenerator.incrementAndGet();
    }

    Message(String method, long id) {
        this();
        this.method = method;
        this.id = id;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(DT data) {
        this.data = data;
    }

    public String getMethod() {
        // Returns an empty string instead of null when no method was set.
        return method != null ? method : "";
    }

    public long getId() {
        return id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        // A new Gson is made on every call, and every field of the runtime object is written,
        // including a subclass's fields.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public boolean isBytesMessage() {
        // Binary payloads are recognised only by the runtime type of data; a null data gives
        // false.
        return data instanceof byte[];
    }

    public byte[] getBytesMessage() {
        return isBytesMessage() ? ((byte[]) data) : null;
    }

    public void setAuth(Object auth) {
        this.auth = auth;
    }

    private static class Metadata {
        public String getDeviceType() {
            return ANDROID;
        }

        @SerializedName(DEVICE_TYPE)
        private final String deviceType = ANDROID;
    }
}
