/*
 * Maps a medicine record from JSON and makes it Parcelable. writeToParcel writes the three numeric
 * fields, each behind an int flag, then the seven strings. Creator reads them back in exactly that
 * order, so adding or reordering a field means changing both sides. fullTitle builds a display
 * label from the non-null text fields.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Модель лекарств
 */

data class Medicine(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("morion_id")
        val morionId: Long? = null,
        @SerializedName("own")
        val own: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("form")
        val form: String? = null,
        @SerializedName("dose")
        val dose: String? = null,
        @SerializedName("pack")
        val pack: String? = null,
        @SerializedName("make")
        val make: String? = null,
        @SerializedName("numb")
        val numb: String? = null,
        @SerializedName("image_box")
        val imageBox: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The reader only compares the flag with 0, so any nonzero value here marks a field as
        // present.
        val idStub = 1
        val morionStub = 1
        val ownStub = 1
        // id
        if (id == null) { writeInt(0) } else {
            writeInt(idStub)
            writeInt(id!!)
        }
        // morion_id
        if (morionId == null) { writeInt(0) } else {
            writeInt(morionStub)
            writeLong(morionId!!)
        }
        // own
        if (own == null) { writeInt(0) } else {
            writeInt(ownStub)
            writeInt(own!!)
        }
        // name
        writeString(name)
        // form
        writeString(form)
        // dose
        writeString(dose)
        // pack
        writeString(pack)
        // make
        writeString(make)
        // numb
        writeString(numb)
        // image_box
        writeString(imageBox)
    }

    class Creator : Parcelable.Creator<Medicine> {
        override fun createFromParcel(source: Parcel): Medicine = Medicine(
                // id
                if (source.readInt() == 0) { null } else { source.readInt() },
                // morion_id
                if (source.readInt() == 0) { null } else { source.readLong() },
                // own
                if (source.readInt() == 0) { null } else { source.readInt() },
                // name
                source.readString(),
                // form
                source.readString(),
                // dose
                source.readString(),
                // pack
                source.readString(),
                // make
                source.readString(),
                // numb
                source.readString(),
                // image_box
                source.readString()
        )
        override fun newArray(size: Int): Array<Medicine?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medicine> = Creator()
    }

    val fullTitle: String
        get() {
            // Keeps the order name, number, dose, pack, form and drops nulls; numb gets a №
            // prefix.
            val compositeName = listOfNotNull(
                name,
                numb?.let { "№$it" },
                dose,
                pack,
                form
            )
            // joinToString separates with ", ", so name Aspirin, numb 12 and dose 500 mg give
            // "Aspirin, №12, 500 mg"; all nulls give an empty string.
            return compositeName.joinToString()
        }
}
