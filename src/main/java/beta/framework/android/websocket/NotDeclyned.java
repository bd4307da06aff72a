/*
 * Declares an empty public class with no fields or methods.
 */
package beta.framework.android.websocket;

public class NotDeclyned {

}
