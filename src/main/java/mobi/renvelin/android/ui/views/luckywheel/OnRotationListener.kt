package mobi.renvelin.android.ui.views.luckywheel

/**
 * Told when the LuckyWheel starts and stops turning.
 */
interface OnRotationListener {
    fun onStartRotation()
    fun onFinishRotation()
}
