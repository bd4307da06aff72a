package mobi.renvelin.android.ui.views.luckywheel

import android.graphics.Bitmap

/**
 * One sector of the LuckyWheel: its colour, icon, label and the id of what it stands for.
 */
data class WheelItem(
    val color: Int,
    val bitmap: Bitmap?,
    val text: String,
    val id: Long
)
