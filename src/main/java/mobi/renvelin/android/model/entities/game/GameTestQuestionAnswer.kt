/*
 * Holds one answer option of a test question, filled by Gson and made parcelable so it can be
 * nested inside GameTestQuestion's parcel. Its three ints are non-nullable, so they are written
 * without presence flags. A translation count and each translation follow them, and
 * createFromParcel reads everything back in the same order.
 */
package mobi.renvelin.android.model.entities.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class GameTestQuestionAnswer(
    @SerializedName("id") val id: Int,
    @SerializedName("is_true") val isTrue: Int,
    @SerializedName("points") val points: Int,
    @SerializedName("translations") override val translations: List<GameTestTranslation> = emptyList(),
) : Parcelable, TranslatableEntity<GameTestTranslation> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isTrue)
        parcel.writeInt(points)
        // The count tells createFromParcel how many translations to read back; an empty list
        // writes only 0.
        parcel.writeInt(translations.size)
        translations.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTestQuestionAnswer> = object : Parcelable.Creator<GameTestQuestionAnswer> {
            override fun createFromParcel(parcel: Parcel): GameTestQuestionAnswer {
                // The reads follow writeToParcel exactly: id, isTrue, points, then the counted
                // translations.
                return GameTestQuestionAnswer(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    MutableList(parcel.readInt()) { GameTestTranslation.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<GameTestQuestionAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
