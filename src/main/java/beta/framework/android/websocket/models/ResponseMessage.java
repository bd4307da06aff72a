/*
 * Extends Message with a result flag, an optional error and per-platform version strings; nothing
 * here sets result or versions, so they come from deserialization. Accessors hand back empty
 * objects or empty strings for missing values, so callers need not null-check. toString sums up
 * the status and error without printing the payload.
 */
package beta.framework.android.websocket.models;

public class ResponseMessage<DT> extends Message<DT> {

    private boolean result;
    protected Error error;

    private Versions versions;

    public ResponseMessage() {
        super();
    }

    ResponseMessage(String method, long id) {
        super(method, id);
    }

    public Error getError() {
        // When absent, a fresh empty Error is returned: getCode gives null, getMsg gives an empty
        // string, and a setMsg call on it is not kept.
        return error != null ? error : new Error();
    }

    /**
     * @return the response status.
     */
    public boolean getStatus() {
        // Gives the same value as isResponseSuccessful.
        return result;
    }

    public boolean isResponseSuccessful() {
        return result;
    }

    private Versions getVersionObj() {
        return versions != null ? versions : new Versions();
    }

    public String getVersion() {
        return getVersionObj().getAndroid();
    }

    public static class Data {
    }

    @Override
    public String toString() {
        DT data = getData();
        String status = (result) ? "true" : "false";
        String dataText = data == null ? "null" : "has data";
        // Error has no toString, so this prints Object's default class-and-hash form.
        String errorText = error == null ? "null" : String.valueOf(error);
        String error_message = error == null ? "null" : error.getMsg();
        return String.format("status : %s; data : %s; error : %s; error_message : %s",
                status,
                dataText,
                errorText,
                error_message);
    }

    public class Versions {
        private String android;
        private String ios;

        public String getAndroid() {
            return android != null ? android : "";
        }

        public String getIos() {
            return ios != null ? ios : "";
        }
    }

    /**
     * Non-static inner class, so it needs an enclosing ResponseMessage; code has package access,
     * which lets subclasses in this package set it directly.
     */
    public class Error {
        Integer code;
        private String msg;


        public String getMsg() {
            return msg != null ? msg : "";
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Integer getCode() {
            return code;
        }
    }
}
