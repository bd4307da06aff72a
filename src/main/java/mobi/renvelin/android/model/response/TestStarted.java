/*
 * One entry of a test-start reply: a remaining time and a message, both changeable through
 * setters.
 */
package mobi.renvelin.android.model.response;

public class TestStarted {
    /**
     * Stored and returned unchanged; there is no unit conversion or bounds check.
     */
    int time_remaining;
    String message;

    public TestStarted(int time_remaining, String message) {
        this.time_remaining = time_remaining;
        this.message = message;
    }

    public int getTime_remaining() {
        return time_remaining;
    }

    public void setTime_remaining(int time_remaining) {
        this.time_remaining = time_remaining;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
