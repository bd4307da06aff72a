package mobi.renvelin.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * @property id - идентификатор точки
 * @property lon - долгота
 * @property lat - широта
 */

data class TradePoint(val id: Long,
                      @SerializedName("geo_lon") val lon: Double,
                      @SerializedName("geo_lat") val lat: Double,
                      val address: String?,
                      val name: String?)
