/*
 * Defines a package-private factory hook that subclasses implement to build a SocketI.
 */
package beta.framework.android.websocket;

public abstract class SocketCreator {

    abstract SocketI create();

}
