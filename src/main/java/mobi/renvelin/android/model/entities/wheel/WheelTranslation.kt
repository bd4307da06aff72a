/*
 * Gives one wheel sector's title in one language; Gson reads the sector id from wheel_sector_id.
 */
package mobi.renvelin.android.model.entities.wheel

import com.google.gson.annotations.SerializedName

data class WheelTranslation(
    val id: Long,
    @SerializedName("wheel_sector_id") val sectorId: Long,
    val language: String,
    val title: String
)
