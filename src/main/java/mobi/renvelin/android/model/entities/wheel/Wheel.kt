/*
 * Describes a wheel by its id, alias and color, with optional translations.
 */
package mobi.renvelin.android.model.entities.wheel

data class Wheel(
    val id: Long,
    val alias: String,
    val color: String,
    val translations: List<WheelTranslation>? = null
)
