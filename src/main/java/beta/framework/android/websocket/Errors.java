package beta.framework.android.websocket;

/**
 * Error codes are negative. Keep each new code distinct so callers comparing codes can tell them
 * apart.
 */
public class Errors
{
	/**
	 * Undeclared error
	 */
	public static final int	UNDECLINED_ERROR						= -100;

	/**
	 * No internet connection
	 */
	public static final int	NO_CONNECTION_ERROR					= -5;

	/**
	 * response is NULL, but should not be
	 */
	public static final int	NULL_OBJECT									= -6;

	/**
	 * Data in the request is NULL, but it should not be
	 */
	public static final int	NULL_DATA										= -7;

	/**
	 * response is not an instance of <Response, RequestError>
	 */
	public static final int	RESPONSE_NOT_RESPONSE_MESSAGE	= -8;

}
