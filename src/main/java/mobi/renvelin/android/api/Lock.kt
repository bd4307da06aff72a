/*
 * Empty singleton used as the monitor for the auth interceptor's synchronized block.
 */
package mobi.renvelin.android.api

object Lock
