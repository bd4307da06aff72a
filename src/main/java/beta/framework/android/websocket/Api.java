/*
 * Turns an annotated service interface into a dynamic proxy whose method calls become outgoing
 * WebSocket messages, and fans incoming socket events out to subscribers. create checks the
 * interface and registers its static listeners. After that, each proxy call checks its parameter
 * annotations, builds a Message, passes it through the interceptors in the order they were added,
 * and sends it through MessagesManager. The connection it uses is opened in the constructor.
 * Incoming events reach the private SocketEL, which forwards each one first to the constructor's
 * events listener and then to the per-method, binary and lifecycle subscriber sets. Builder
 * gathers the connection options and interceptors before build.
 */
package beta.framework.android.websocket;

import beta.framework.android.exceptions.websocket.NoAnnotationExcpetion;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.websocket.annotations.Body;
import beta.framework.android.websocket.annotations.CallInfo;
import beta.framework.android.websocket.annotations.Callback;
import beta.framework.android.websocket.annotations.SocketLifecycle;
import beta.framework.android.websocket.models.Message;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocketException;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.net.ssl.SSLContext;

@SuppressWarnings({"deprecation", "UnusedDeclaration"})
public final class Api
{
	private final static String TAG = Api.class.getSimpleName();

	/**
	 * WebSocket host
	 */
	private final String									host;

	private final MSocketConnection				mSocketConnection;

	private final MessagesManager					messagesManager;

	private final SocketEventsListener		socketEventsListener;

	// Applied in the order they were added. build fills this list only after the connection has
	// already been opened.
	private final ArrayList<Interceptor>	mInterceptors	= new ArrayList<>();

	/**
	 * Parser for objects
	 */
	private Gson													gson					= new Gson();

	/**
	 * Flag showing whether to use any logs
	 */
	private boolean												debug;


	// The only listener handed to MessagesManager. It relays every socket event to the subscriber
	// collections below.
	private final SocketEventsListener eventListener = new SocketEL();

	// Held in hash sets, so subscribing the same listener twice keeps a single entry.
	private final HashSet<SocketLifeCycleListener> sll	= new HashSet<>();

	private final HashSet<BinaryMessageListener> bml	= new HashSet<>();

	// Keyed by the method name of the incoming message. A set stays in the map even after its last
	// listener unsubscribes.
	private final HashMap<String, HashSet<MessageListener>>	ml			= new HashMap<>();

	private class SocketEL extends SocketEventsListener
	{

		@Override
		public void onBinaryMessage(byte[] _data)
		{
			if(socketEventsListener != null)
				socketEventsListener.onBinaryMessage(_data);
			for (BinaryMessageListener l : bml)
			{
				l.onBinaryMessage(_data);
			}
		}

		@Override
		public void onSocketConnected()
		{
			if(socketEventsListener != null)
				socketEventsListener.onSocketConnected();
			for (SocketLifeCycleListener l : sll)
			{
				l.onSocketConnected();
			}
		}

		/**
		 * Errors reach only lifecycle subscribers, not socketEventsListener.
		 */
		@Override
		public void onSocketError(WebSocketException err)
		{
			for (SocketLifeCycleListener l : sll)
			{
				l.onSocketError(err);
			}
		}

		@Override
		public void onSocketDisconnected(boolean clean)
		{
			if(socketEventsListener != null)
				socketEventsListener.onSocketDisconnected(clean);
			for (SocketLifeCycleListener l : sll)
			{
				l.onSocketDisconnected(clean);
			}
		}

		@Override
		public void onSocketMessage(String method, String _data)
		{
			if(socketEventsListener != null)
				socketEventsListener.onSocketMessage(method, _data);
			// Messages for a method with no subscribers stop after the constructor's listener.
			if (!ml.containsKey(method))
				return;
			for (final MessageListener m : ml.get(method))
			{
				m.onMessage(_data);
			}
		}

	}

	/**
	 * Constructor for api implementation
	 *
	 * @param _host
	 *          URI for connection
	 */
	private Api(final String _host, boolean _debug, SocketEventsListener _socketEventsListener, SocketCreator _socketCreator)
	{

		// This variant builds the connection from a SocketCreator instead of the SSL, security and
		// proxy options.
		this.host = _host;
		Utils.setDebug(_debug);
		mSocketConnection = new MSocketConnection(this.host, _socketCreator);
		messagesManager = new MessagesManager(mSocketConnection);
		messagesManager.setEventListener(eventListener);
		socketEventsListener = _socketEventsListener;
		// The connection is opened only after the listener wiring above, so events it produces can
		// be routed to SocketEL.
		mSocketConnection.openConnection();

		if (_debug)
		{
			gson = new Gson();
		}
	}

	public boolean isConnected()
	{
		return mSocketConnection.isConnected();
	}

	/**
	 * Constructor for api implementation
	 *
	 * @param _host
	 *          URI for connection
	 */
	@SuppressWarnings("WeakerAccess")
	public Api(final String _host, boolean _debug, SocketEventsListener _socketEventsListener) throws URISyntaxException
	{
		// Delegates with no SSL context, security operator or proxy settings.
		this(_host, _debug, _socketEventsListener, null, null, null);
	}

	/**
	 * Constructor for api implementation
	 *
	 * @param _host
	 *          URI for connection
	 */
	private Api(final String _host, boolean _debug) throws URISyntaxException
	{
		this(_host, _debug, null, null, null, null);
	}

	// Used by Builder.build. The debug flag is kept here as well as in Utils, because call and
	// addStaticListeners copy it into each listener they set up.
	private Api(final String _host, boolean _debug, SocketEventsListener _socketEventsListener, SSLContext sslContext, SecurityOperator _securityOperator, ProxySettingsI _proxySettings)
	{
		this.host = _host;

		Utils.setDebug(_debug);
		debug = _debug;

		mSocketConnection = new MSocketConnection(this.host, sslContext, _securityOperator, _proxySettings);
		messagesManager = new MessagesManager(mSocketConnection);
		messagesManager.setEventListener(eventListener);
		socketEventsListener = _socketEventsListener;
		mSocketConnection.openConnection();

		if (_debug)
		{
			gson = new Gson();
		}
	}

	/**
	 * add interceptors
	 *
	 * @param interceptors
	 */
	private void addInterceptors(final ArrayList<Interceptor> interceptors)
	{
		// Interceptors added here affect only messages sent through call, since the connection was
		// already opened in the constructor.
		mInterceptors.addAll(interceptors);
	}

	private void debug(boolean _debug)
	{
		debug = _debug;
	}
	
	
	public void subscribeBinaryMessageListener(BinaryMessageListener _listener)
	{
		if(_listener == null)
			return;
		bml.add(_listener);
	}
	
	public void unsubscribeBinaryMessageListener(BinaryMessageListener _listener)
	{
		if(_listener == null)
			return;
		bml.remove(_listener);
	}

	public void unsubscribeMessages(String _method, MessageListener _listener)
	{
		if(_listener == null)
			return;
		if(!ml.containsKey(_method))
			return;
		ml.get(_method).remove(_listener);
	}


	public void subscribeOnMessages(String _method, MessageListener _listener)
	{
		if(_listener == null)
			return;
		// Gets the set for this method or creates one, then stores it back; the put is needed when
		// the set is new.
		final HashSet<MessageListener> lst = ml.containsKey(_method) ? ml.get(_method) : new HashSet<>();
		lst.add(_listener);
		ml.put(_method, lst);
	}


	public void subscribeOnLifecycle(SocketLifeCycleListener _listener)
	{
		if(_listener == null)
			return;

		sll.add(_listener);

	}


	public void unsubscribeLifecycle(SocketLifeCycleListener _listener)
	{
		if(_listener == null)
			return;
		sll.remove(_listener);
	}

	/**
	 * call WebSocket API
	 */
	@SuppressWarnings("rawtypes")
	private synchronized SocketCall call(String method, Class<?> responseClass, ValidParams ... _params)
	{
		// Relies on validateParams having already set isCallback. A callback argument receives the
		// response class and debug flag, and every other argument becomes the message data, where
		// validation allows at most one Body. The method is synchronized, so interceptor passes
		// and sends from concurrent proxy calls do not interleave.
		final Message mess = new Message<>(method);

		Object object = null;

		MessageListener ml = null;

		if (_params != null)
		{
			// apply params
			for (ValidParams _param : _params)
			{
				if (_param.isCallback)
				{
					ml = (MessageListener) _param.param;
					ml.setResponseClass(responseClass);
					ml.setDebug(debug);
					continue;
				}

				object = _param.param;
			}
		}
		// Data stays null when the method has no Body parameter.
		mess.setData(object);

		// call for interceptors
		if (!mInterceptors.isEmpty())
		{
			for (final Interceptor i : mInterceptors)
			{
				i.intercept(method, mess);
			}
		}

		// ml is null when the method relies on a static listener instead of a Callback parameter.
		return messagesManager.send(mess.getId(), mess, ml);
	}

	/**
	 * create instance of the service
	 *
	 * @param _service
	 *          instance of the Service class
	 * @param <T>
	 * @return corresponding instance of the service
	 */
	public <T> T create(final Class<T> _service)
	{

		// Checks the interface and registers its static listeners on every call to create, before
		// any proxy exists.
		Utils.validateServiceInterface(_service);

		addStaticListeners(_service);

		return (T) Proxy.newProxyInstance(
			_service.getClassLoader(),
			new Class<?>[] { _service },
			new InvocationHandler()
			{
				@Override
				public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable
				{
					// Methods declared by Object, such as toString, run on the handler itself and
					// send nothing.
					if (method.getDeclaringClass() == Object.class)
					{
						return method.invoke(this, args);
					}

					// get the query from method and parameters lists
					final CallInfo callInfo = method.getAnnotation(CallInfo.class);

					if (callInfo == null)
					{
						throw new NoAnnotationExcpetion(method.getName());
					}

					// check if response is used properly
					if (!Utils.isSubclassOf(callInfo.response(), Message.class))
					{
						throw new IllegalArgumentException(String.format("%s response should be instance of Message", method.getName()));
					}

					final Annotation[][] _ass = method.getParameterAnnotations();
					// args is null for methods without parameters, which gives an empty params
					// array.
					final ValidParams[] params = new ValidParams[args == null ? 0 : args.length];
					for (int i = 0, sz = params.length; i < sz; i++)
					{
						params[i] = new ValidParams(args[i], _ass[i]);
					}

					// Must run before call, because this step marks which parameters are
					// callbacks.
					validateParams(method.getName(), params, hasStaticListner(callInfo));

					return call(callInfo.method(), callInfo.response(), params);
				}
			});
	}

	// Any staticListener other than NotDeclyned.class counts as declared.
	private boolean hasStaticListner(CallInfo ci)
	{
		return !ci.staticListener().equals(NotDeclyned.class);
	}

	private void validateParams(final String method, final ValidParams[] _params, boolean _hasStaticListener)
	{
		// A static listener starts the callback count at 1. For example, a static listener plus
		// one @Body gives 1 callback and 1 body, which passes. Adding an @Callback to that throws.
		// With no static listener, @Body plus @Callback passes, but a method with no parameters
		// has 0 callbacks and throws.
		int countOfCallbacks = _hasStaticListener ? 1 : 0;
		int bodyCount = 0;
		for (ValidParams _param : _params)
		{
			// Every parameter must carry exactly one annotation, and it must be Body or Callback.
			if (_param.annotations == null || _param.annotations.length == 0 || _param.annotations.length > 1)
				throw new IllegalArgumentException(
					String.format("%s must have only annotated fields, with one type of annotation: Body or Callback", method));

			final Class<? extends Annotation> now = _param.annotations[0].annotationType();

			if (!now.equals(Body.class) && !now.equals(Callback.class))
				throw new IllegalArgumentException(
					String.format("%s must have only annotated fields, with one type of annotation: Body or Callback", method));

			if (now.equals(Callback.class))
			{
				if (_hasStaticListener)
					throw new IllegalArgumentException(String.format("%s must either have staticListener or Callback", method));

				_param.isCallback = true;

				countOfCallbacks++;
			}

			if (now.equals(Body.class))
			{
				bodyCount++;
			}
		}

		// Exactly one response route (static listener or Callback) and at most one Body are
		// allowed.
		if (countOfCallbacks == 0 || countOfCallbacks > 1 || bodyCount > 1)
			throw new IllegalArgumentException(
				String.format("%s must either have one staticListener or Callback and not more then one Body parameter", method));

	}

	// Walks every public method of the interface. Each one needs exactly one of @CallInfo or
	// @SocketLifecycle, otherwise an exception ends the whole scan.
	private void addStaticListeners(final Class _service)
	{
		final Method[] methods = _service.getMethods();

		for (Method method : methods)
		{
			final CallInfo ci = method.getAnnotation(CallInfo.class);
			final SocketLifecycle sl = method.getAnnotation(SocketLifecycle.class);

			if (sl != null && ci != null)
				throw new IllegalArgumentException(String.format("%s should be annotated either with @CallInfo or @SocketLifecycle", method.getName()));

			if (sl != null)
			{
				// there is a listener for the whole life cycle of our socket
				if (!Utils.isSubclassOf(sl.listener(), SocketLifeCycleListener.class))
					throw new IllegalArgumentException(String.format("%s SocketLifecycle must be instance of SocketLifeCycleListener", method.getName()));

				SocketLifeCycleListener ls = null;

				try
				{
					// Creates the listener through its no-argument constructor. If that fails, the
					// stack trace is printed and the method is skipped without an error.
					ls = (SocketLifeCycleListener) sl.listener().newInstance();
				} catch (InstantiationException e)
				{
					e.printStackTrace();
				} catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}

				if (ls != null)
					messagesManager.addLifeCylceListener(ls);

				continue;
			}

			if (ci == null)
				throw new NoAnnotationExcpetion(method.getName());

			if (!hasStaticListner(ci))
			{
				// no static listener declared
				continue;
			}

			// Static listeners are bound to the CallInfo method name, so a blank name is rejected.
			final String method2Listen = ci.method();

			if (GeneralUtils.isNullOrEmpty(method2Listen))
				throw new IllegalArgumentException(String.format("%s CallInfo method can't be NULL or empty", method.getName()));

			final Class<?> _listener = ci.staticListener();

			if (!Utils.isSubclassOf(_listener, MessageListener.class))
				throw new IllegalArgumentException(
					String.format("%s CallInfo staticListener should be instance of TextMessageListener", method.getName()));

			MessageListener ml = null;

			try
			{
				ml = (MessageListener) _listener.newInstance();
			} catch (InstantiationException e)
			{
				e.printStackTrace();
			} catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}

			if (ml != null)
			{
				ml.setMethod(method2Listen);
				ml.setResponseClass(ci.response());
				// Static listeners are registered here with MessagesManager, while per-call
				// Callback parameters go through call.
				ml.setStatic(true);
				ml.setDebug(debug);
				messagesManager.addStaticListener(ml);
			}
		}
	}

	public void reconnect()
	{
		// Reopens the same connection object.
		if (mSocketConnection != null)
			mSocketConnection.openConnection();
	}

	public void disconnect()
	{
		if (mSocketConnection != null)
			mSocketConnection.closeConnection();
	}

	public void cancelAllMessages()
	{
		cancelAllMessages(true);
	}

	// The flag is passed on to MessagesManager.clear; the no-argument form uses true.
	public void cancelAllMessages(boolean _shouldCancelRunning)
	{
		messagesManager.clear(_shouldCancelRunning);
	}

	// Collects the settings for the six-argument constructor. The host comes from the constructor
	// or from setHost.
	public static class Builder
	{

		private final ArrayList<Interceptor>	mInterceptors	= new ArrayList<>();
		
		private SocketEventsListener eventsListener;

		/**
		 * Flag showing whether to use any logs
		 */
		private boolean												debug;

		private SecurityOperator securityOperator;
		
		private SSLContext sslContext;
		
		private ProxySettingsI mProxySettings;

		public Builder(String _host)
		{
			host = _host;
		}

		public Builder()
		{

		}

		public Builder setHost(String _host)
		{
			this.host = _host;
			return this;
		}

		public Api build()
		{
			// noinspection ConstantConditions
			Api result = new Api(host, debug, eventsListener, sslContext, securityOperator, mProxySettings);
			// Interceptors are copied in after the Api is constructed, keeping the order in which
			// they were added.
			result.addInterceptors(mInterceptors);

			return result;
		}

		public Builder setProxySettings(ProxySettingsI mProxySettings)
		{
			this.mProxySettings = mProxySettings;
			return this;
		}
		
		public Builder addEventListener(SocketEventsListener _c)
		{
			// Holds a single events listener, so each call replaces the previous one.
			this.eventsListener = _c;
			return this;
		}
		
		public Builder setSecurityOperator(SecurityOperator _securityOperator)
		{
			this.securityOperator = _securityOperator;
			return this;
		}

		public Builder setSSLContext(SSLContext _sslContext)
		{
			this.sslContext = _sslContext;
			return this;
		}

		public Builder addInterceptor(Interceptor _i)
		{
			mInterceptors.add(_i);
			return this;
		}

		public Builder debug(boolean _debug)
		{
			debug = _debug;
			return this;
		}

		/**
		 * WebSocket host
		 */
		private String	host;

	}
}
