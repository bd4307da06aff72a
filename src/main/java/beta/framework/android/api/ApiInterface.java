/*
 * Empty interface with no members; implementing it requires nothing.
 */
package beta.framework.android.api;

public interface ApiInterface {
}
