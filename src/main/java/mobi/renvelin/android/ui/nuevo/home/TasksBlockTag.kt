/*
 * Exposes a getter returning a lambda that yields the constant tag string.
 */
package mobi.renvelin.android.ui.nuevo.home

internal val TasksBlockTag: () -> String
    get() = { "tasks_block" }
