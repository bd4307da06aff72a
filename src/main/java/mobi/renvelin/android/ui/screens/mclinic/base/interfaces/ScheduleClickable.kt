/*
 * Callback for a click on a schedule day, given as an Int.
 */
package mobi.renvelin.android.ui.screens.mclinic.base.interfaces

interface ScheduleClickable {
    fun onClick(day: Int)
}
