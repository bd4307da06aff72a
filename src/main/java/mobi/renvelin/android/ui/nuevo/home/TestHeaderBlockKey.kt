package mobi.renvelin.android.ui.nuevo.home

/**
 * Clave del item especial de cabecera del bloque test en "hoy".
 */
private object TestHeaderBlockKey : () -> String {
    /**
     * Fixed key string; it must differ from every other item key in the list.
     */
    override fun invoke() = "test_header_block"
}
