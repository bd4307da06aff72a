/*
 * Carries one image attached to a consultation conclusion, decoded by Gson from the snake_case
 * keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the four fields in the same order (id, conclusion id, file
 * path, image type id) because a Parcel holds no field names.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsultationConclusionImage(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("consultation_conclusion_id")
        val consultation_conclusion_id: Int? = null,
        @SerializedName("file_path")
        val file_path: String? = null,
        @SerializedName("consultation_conclusion_image_type_id")
        val consultation_conclusion_image_type_id: Int? = null
): Parcelable {
        // Nullable ints are written as a presence flag followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // For example, an id of 5 writes 1 then 5, while a null id writes only 0, so the
                // reader takes a second int only after it sees the flag.
                if (id == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }
                if (consultation_conclusion_id == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(consultation_conclusion_id)
                }
                // No flag is needed here, because writeString stores a null string itself and
                // readString returns it as null.
                parcel.writeString(file_path)
                if (consultation_conclusion_image_type_id == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(consultation_conclusion_image_type_id)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ConsultationConclusionImage> {
                override fun createFromParcel(parcel: Parcel): ConsultationConclusionImage {
                        // Kotlin evaluates arguments left to right, so each flag is read before
                        // its value and the reads match the write order exactly.
                        return ConsultationConclusionImage(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                }

                override fun newArray(size: Int): Array<ConsultationConclusionImage?> {
                        return arrayOfNulls(size)
                }
        }
}
