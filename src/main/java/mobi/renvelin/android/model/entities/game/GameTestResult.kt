/*
 * Holds a user's recorded answer to one test question: its id, optional question and content ids,
 * and optional open-answer text. For Parcel transport, each nullable int is preceded by a 0 or 1
 * presence flag. The string is written directly, and CREATOR reads the values back in the same
 * order.
 */
package mobi.renvelin.android.model.entities.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameTestResult(
    @SerializedName("id") val id: Int,
    @SerializedName("test_question_id") val testQuestionId: Int?,
    @SerializedName("user_test_content_id") val userTestContentId: Int?,
    @SerializedName("open_answer_text") val openAnswerText: String?
) : Parcelable {

    /**
     * Example: testQuestionId 7 with userTestContentId null is written as id, 1, 7, 0, then the
     * text.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (testQuestionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(testQuestionId)
        }
        if (userTestContentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userTestContentId)
        }
        // Parcel.writeString accepts null and readString returns it, so openAnswerText needs no
        // presence flag.
        parcel.writeString(openAnswerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTestResult> = object : Parcelable.Creator<GameTestResult> {
            override fun createFromParcel(parcel: Parcel): GameTestResult {
                return GameTestResult(
                    parcel.readInt(),
                    parcel.readInt().let {
                        // A flag of 0 means no value int was written, so nothing more is read; any
                        // other flag reads the value.
                        if (it == 0) null else {
                            parcel.readInt()
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0) null else {
                            parcel.readInt()
                        }
                    },
                    parcel.readString()
                )
            }

            // Parcel uses this to build typed arrays, and arrayOfNulls gives size empty slots.
            override fun newArray(size: Int): Array<GameTestResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
