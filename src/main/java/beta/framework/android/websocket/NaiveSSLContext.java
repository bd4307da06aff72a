/*
 * Creates SSLContext instances for a requested protocol, optionally from a given provider, and
 * returns them already initialized. Each factory method delegates to init, so callers never get an
 * uninitialized context.
 */
package beta.framework.android.websocket;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;

import javax.net.ssl.SSLContext;

class NaiveSSLContext {

  private NaiveSSLContext() { }

  public static SSLContext getInstance(String protocol) throws NoSuchAlgorithmException {
    SSLContext context = SSLContext.getInstance(protocol);
    return init(context);
  }

  public static SSLContext getInstance(String protocol, Provider provider) throws NoSuchAlgorithmException {
    SSLContext context = SSLContext.getInstance(protocol, provider);
    return init(context);
  }

  public static SSLContext getInstance(String protocol, String provider) throws NoSuchAlgorithmException,
      NoSuchProviderException {
    SSLContext context = SSLContext.getInstance(protocol, provider);
    return init(context);
  }

  /**
   * Null key managers, trust managers and random source make the context use the platform
   * defaults; a KeyManagementException is rethrown unchecked so the factory methods declare only
   * their lookup exceptions.
   */
  private static SSLContext init(SSLContext context) {
    try {
      context.init(null, null, null);
    } catch (KeyManagementException e) {
      throw new RuntimeException("Failed to initialize an SSLContext.", e);
    }
    return context;
  }

}
