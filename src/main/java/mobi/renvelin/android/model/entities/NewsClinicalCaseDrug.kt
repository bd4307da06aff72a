/*
 * Links one drug entry to a news clinical case by id and holds the DrugItem that Gson fills from
 * the "drug" key. The id is parcelled first and the drug after it. The drug goes through
 * writeParcelable and readParcelable, which also carry a null drug.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.entities.medicalCase.DrugItem

data class NewsClinicalCaseDrug(
    @SerializedName("id") val id: Int,
    @SerializedName("drug") val drug: DrugItem?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewsClinicalCaseDrug> {
        override fun createFromParcel(parcel: Parcel): NewsClinicalCaseDrug {
            return NewsClinicalCaseDrug(
                parcel.readInt(),
                parcel.readParcelable(NewsClinicalCaseDrug::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<NewsClinicalCaseDrug?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Must stay after the id, because createFromParcel reads the int before the parcelable.
        parcel.writeParcelable(drug, flags)
    }

}
