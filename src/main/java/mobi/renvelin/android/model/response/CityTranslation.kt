/*
 * Holds a city's translated name along with its own id and the owning city id. Gson reads it from
 * JSON, and it can be passed between Android components as a Parcelable.
 */
package mobi.renvelin.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CityTranslation(@SerializedName("id") val id: Int,
                           @SerializedName("name") val name: String? = null,
                           @SerializedName("city_id") val cityId: Int) : Parcelable {
    /**
     * Reads id, name and cityId in the same order writeToParcel writes them; name may come back
     * null, matching its nullable property.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeInt(cityId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityTranslation> = object : Parcelable.Creator<CityTranslation> {
            override fun createFromParcel(source: Parcel): CityTranslation = CityTranslation(source)
            override fun newArray(size: Int): Array<CityTranslation?> = arrayOfNulls(size)
        }
    }
}
