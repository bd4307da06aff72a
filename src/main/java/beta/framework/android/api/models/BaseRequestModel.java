/*
 * Empty base type for request bodies; it holds no fields or behaviour.
 */
package beta.framework.android.api.models;

public class BaseRequestModel {

    public BaseRequestModel() {}
}
