/*
 * Bundles a test record for passing as a Parcelable: an id, a product id, an optional GameTest and
 * an optional list of GameTestResult. Each nullable part is written after a 0/1 presence marker,
 * and the list also carries its size. createFromParcel reads these back in the same order and
 * hands nested objects to their own CREATOR.
 */
package mobi.renvelin.android.model.entities.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameUserTestContent(@SerializedName("id") val id: Int,
                               @SerializedName("product_id") val productId: Int,
                               @SerializedName("test") val test: GameTest?,
                               @SerializedName("testResults") val testResults: List<GameTestResult>?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(productId)
        if (test == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested test is written inline, so GameTest's reader must consume exactly what
            // its writer produced, or the fields after it misalign.
            test.writeToParcel(parcel, flags)
        }
        if (testResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many results to rebuild; two results write marker 1,
            // then 2, then each result, and an empty list writes 1 then 0 and comes back empty
            // rather than null.
            parcel.writeInt(testResults.size)

            testResults.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameUserTestContent> {
        override fun createFromParcel(parcel: Parcel): GameUserTestContent {
            return GameUserTestContent(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else GameTest.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()

                    val list = arrayListOf<GameTestResult>()

                    for (i in 0 until size){
                        list.add(GameTestResult.CREATOR.createFromParcel(parcel))
                    }

                    list
                })
        }

        override fun newArray(size: Int): Array<GameUserTestContent?> {
            return arrayOfNulls(size)
        }
    }
}
