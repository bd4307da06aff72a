/*
 * Represents a selectable item with an optional code and owner id, whose title comes from the
 * translation that MLocaleUtils picks for the locale. Only id, code_icod and owner_id are
 * parcelled. The translations field is not written, so an instance rebuilt from a parcel starts
 * with translations null.
 */
package mobi.renvelin.android.model.entities.news

import android.os.Parcel
import android.os.Parcelable

import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem
import mobi.renvelin.android.utils.MLocaleUtils

data class IcodItem(override var id:Int=0,
                    val code_icod:String?=null,
                    val owner_id:Int?=0): BaseSelectableItem(), Parcelable {

    private var translations: ArrayList<IcodTranslation>? = null

    private fun getTranslations(): ArrayList<IcodTranslation> {

        // A null list is replaced by a fresh empty one, so the locale lookup never receives null.
        if (translations != null) return translations!!

        return arrayListOf()
    }

    private fun getTestTranslation(): IcodTranslation {
        // When no translation is returned, a default-constructed IcodTranslation supplies the
        // title.
        return MLocaleUtils.getTranslation(getTranslations()) ?: IcodTranslation()
    }

    fun getTitle(): String {

        return getTestTranslation().title
    }
    fun getCode():String{
        // A null code becomes an empty string for display.
        return code_icod?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(id)
        parcel.writeString(code_icod)
        // A 0/1 marker tells the reader whether owner_id follows
        if (owner_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(owner_id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<IcodItem> {
        override fun createFromParcel(parcel: Parcel): IcodItem {
            return IcodItem(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0)
                    null
                else
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<IcodItem?> {
            return arrayOfNulls(size)
        }
    }

}
