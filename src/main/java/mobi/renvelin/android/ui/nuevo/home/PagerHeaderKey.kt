/*
 * Singleton callable whose lambda delegate always returns "pager_header".
 */
package mobi.renvelin.android.ui.nuevo.home

internal object PagerHeaderKey : () -> String by { "pager_header" }
