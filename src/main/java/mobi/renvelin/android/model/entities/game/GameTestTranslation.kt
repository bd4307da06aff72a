/*
 * Holds one language's version of a game test's logo, title and description, read from JSON
 * through the Gson field names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must agree on one field order: id, logo, language,
 * title, description.
 */
package mobi.renvelin.android.model.entities.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class GameTestTranslation(@SerializedName("id") val id: Int,
                               @SerializedName("logo") val logo: String? = null,
                               @SerializedName("language") private val language: String,
                               @SerializedName("title") val title: String,
                               @SerializedName("description") val description: String?) : Parcelable, Translatable {

    /**
     * Satisfies Translatable with the value kept in the private language field.
     */
    override fun getLanguage(): String {
        return language
    }

    fun isDescriptionEmpty(): Boolean {

        // Null and zero-length text count as empty, while whitespace-only text counts as
        // non-empty.
        return description == null || description.isEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(logo)
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameTestTranslation> {
        /**
         * Reads values in the exact order writeToParcel wrote them, so reordering either side
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): GameTestTranslation {
            return GameTestTranslation(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameTestTranslation?> {
            return arrayOfNulls(size)
        }
    }
}
