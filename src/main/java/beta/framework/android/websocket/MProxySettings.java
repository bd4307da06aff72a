/*
 * Holds proxy settings as given and returns them unchanged through the ProxySettingsI getters.
 */
package beta.framework.android.websocket;

public class MProxySettings implements ProxySettingsI
{

	private final String url;
	private String[] serverNames;
	private String id;
	private String password;
	
	public MProxySettings(String _url)
	{
		url = _url;
	}
	
	public MProxySettings(String _url, String[] _serverNames)
	{
		// Each constructor chains to the shorter one. Fields a shorter constructor doesn't take
		// (server names, id, password) stay null.
		this(_url);
		serverNames = _serverNames;
	}
	
	public MProxySettings(String _url, String[] _serverNames, String _id, String _password)
	{
		this(_url, _serverNames);
		id = _id;
		password = _password;
	}
	
	@Override
	public String getServer()
	{
		return url;
	}

	@Override
	public String[] getServerNames()
	{
		return serverNames;
	}

	@Override
	public String getCredentialId()
	{
		return id;
	}

	@Override
	public String getCredentialPassword()
	{
		return password;
	}

}
