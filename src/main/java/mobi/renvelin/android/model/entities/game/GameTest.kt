/*
 * Models a game test with translations and optional questions, and makes it Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and each
 * list is written after its size.
 */
package mobi.renvelin.android.model.entities.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class GameTest
    (
    @SerializedName("id")
    val id: Int,
    @SerializedName("translations")
    override val translations: List<GameTestTranslation> = listOf(),
    @SerializedName("testQuestions")
    val testQuestions: List<GameTestQuestion>?
) : TranslatableEntity<GameTestTranslation>, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The written order is the id, the translation count and translations, a presence flag, then
    // the question count and questions. Any change here needs the same change in createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeInt(translations.size)
            translations.forEach { it.writeToParcel(this, flags) }
            // A leading 0 marks absent test questions, 1 a following list
            if (testQuestions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(testQuestions.size)
                testQuestions.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GameTest> {
        override fun createFromParcel(source: Parcel): GameTest {
            source.run {
                // Kotlin evaluates these arguments from left to right, so the reads follow the
                // written order. An empty question list comes back as empty, not null.
                return GameTest(readInt(), List(readInt()) { GameTestTranslation.CREATOR.createFromParcel(this) },
                    if (readInt() == 0) null else List(readInt()) { GameTestQuestion.CREATOR.createFromParcel(this) })
            }
        }

        override fun newArray(size: Int): Array<GameTest?> {
            return arrayOfNulls(size)
        }
    }
}
