/*
 * Holds one language's title for an age group, filled by Gson from the keys in its SerializedName
 * annotations and passed between Android components as a Parcelable. Translatable reaches the
 * private language through getLanguage. Reading and writing share one field order: id,
 * age_group_id, language, title.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class AgeGroupTranslation(@SerializedName("id")  val id:Int?,
                               @SerializedName("age_group_id") val age_group_id:Int?,
                               @SerializedName("language") private val language: String,
                               @SerializedName("title") val title:String?) : Parcelable, Translatable {

    override fun getLanguage(): String = language

    /**
     * Reads in writeToParcel's order; a flag of 0 means the Int was null and nothing follows,
     * otherwise the next Int is the value, so id 7 arrives as the pair 1, 7. A null language in
     * the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString()!!,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else
        {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (age_group_id == null) parcel.writeInt(0) else
        {
            parcel.writeInt(1)
            parcel.writeInt(age_group_id)
        }
        parcel.writeString(language)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgeGroupTranslation> {
        override fun createFromParcel(parcel: Parcel): AgeGroupTranslation {
            return AgeGroupTranslation(parcel)
        }

        override fun newArray(size: Int): Array<AgeGroupTranslation?> {
            return arrayOfNulls(size)
        }
    }

}
