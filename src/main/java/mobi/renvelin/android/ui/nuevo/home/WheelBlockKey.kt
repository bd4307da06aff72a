package mobi.renvelin.android.ui.nuevo.home

/**
 * Clave del item especial de wheel en "hoy".
 */
internal object WheelBlockKey : () -> String {
    /**
     * Fixed key string; it must differ from every other item key in the list.
     */
    override fun invoke() = "wheel_block"
}
