/*
 * Declares getters for a proxy server, credential id and password, and server names.
 */
package beta.framework.android.websocket;

public interface ProxySettingsI {

    public String getServer();

    public String getCredentialId();

    public String getCredentialPassword();

    public String [] getServerNames();
}
