/*
 * Contract for an API error: a message text and a numeric code.
 */
package beta.framework.android.api.models;

public interface ErrorI {

    String getMsg();

    Integer getCode();

}
