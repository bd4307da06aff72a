/*
 * Holds one test question as Gson fills it from the SerializedName keys, and lets it travel
 * through Android Parcels. writeToParcel and CREATOR.createFromParcel must stay in lockstep, field
 * by field. Each nullable scalar is written as an int flag, 0 or 1, and the value follows only
 * when the flag is 1. A list is written as a count followed by each element's own writeToParcel,
 * and it is read back through that element type's CREATOR in the same order.
 */
package mobi.renvelin.android.model.entities.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class GameTestQuestion(
    @SerializedName("id") val id: Int,
    @SerializedName("test_id") val testId: Int?,
    @SerializedName("points") val points: Int?,
    @SerializedName("basic_speed") val basicSpeed: Float?,
    @SerializedName("basic_speed_gain") val basicSpeedGain: Float?,
    @SerializedName("probability_correct_answer") val probabilityCorrectAnswer: Int?,
    @SerializedName("trx_points") val trxPoints: Int?,
    @SerializedName("translations") override val translations: List<GameTestTranslation> = emptyList(),
    @SerializedName("testQuestionAnswers") val testQuestionAnswers: List<GameTestQuestionAnswer>?
) : Parcelable, TranslatableEntity<GameTestTranslation> {
    /**
     * state and position are declared in the class body, so they are left out of the data class's
     * equals, hashCode, copy and toString. They are not parceled either, so an instance rebuilt
     * from a parcel starts with both at 0.
     */
    var state: Int = 0
    var position: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Example: testId 42 is written as 1, 42, while null is written as a lone 0, so the reader
        // knows whether a second int follows.
        if (testId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(testId)
        }
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        if (basicSpeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(basicSpeed)
        }
        if (basicSpeedGain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(basicSpeedGain)
        }
        if (probabilityCorrectAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(probabilityCorrectAnswer)
        }
        if (trxPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trxPoints)
        }
        // translations cannot be null, so only a count is written here; an empty list writes a
        // single 0 and no elements.
        parcel.writeInt(translations.size)
        translations.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Unlike translations, null answers stay distinct from an empty list: null writes 0, while
        // an empty list writes 1 and then a count of 0.
        if (testQuestionAnswers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(testQuestionAnswers.size)
            testQuestionAnswers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTestQuestion> = object : Parcelable.Creator<GameTestQuestion> {
            override fun createFromParcel(parcel: Parcel): GameTestQuestion {
                // Arguments are read by position in exactly the order writeToParcel wrote them;
                // reordering either side shifts every later read and corrupts the object.
                return GameTestQuestion(
                    parcel.readInt(),
                    parcel.readInt().let { i -> if (i == 0) null else parcel.readInt() },
                    parcel.readInt().let { i -> if (i == 0) null else parcel.readInt() },
                    parcel.readInt().let { i -> if (i == 0) null else parcel.readFloat() },
                    parcel.readInt().let { i -> if (i == 0) null else parcel.readFloat() },
                    parcel.readInt().let { i -> if (i == 0) null else parcel.readInt() },
                    parcel.readInt().let { i -> if (i == 0) null else parcel.readInt() },
                    MutableList(parcel.readInt()) { GameTestTranslation.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { i -> if (i == 0) null else {
                        // This readInt is the element count, and MutableList calls the answer
                        // creator that many times, each call consuming one answer's fields.
                        MutableList(parcel.readInt()) { GameTestQuestionAnswer.CREATOR.createFromParcel(parcel) }
                    } }
                )
            }

            override fun newArray(size: Int): Array<GameTestQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
