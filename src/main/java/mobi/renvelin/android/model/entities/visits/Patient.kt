/*
 * Holds a patient record that Gson fills from JSON by the serialized field names, and that Android
 * components pass around as a Parcelable. writeToParcel and Creator.createFromParcel must handle
 * fields in exactly the same order. Nullable ints and the disease list carry presence flags, and
 * diseases are written inline through their own writeToParcel. The user goes through
 * writeParcelable. Two age helpers work out whole-year age from the year prefix of birthDate.
 */
package mobi.renvelin.android.model.entities.visits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.entities.User
import java.util.Calendar

data class Patient (
    @SerializedName("id") val id: Int,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("middle_name") val middleName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("birth_date") val birthDate: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("created_at") val createdAt: Int,
    @SerializedName("updated_at") val updatedAt: Int?,
    @SerializedName("deleted_at") val deletedAt: Int?,
    @SerializedName("weight") val weight: String,
    @SerializedName("growth") val growth: String,
    @SerializedName("blood_type") val bloodType: String,
    @SerializedName("rhesus_factor") val rhesusFactor: String,
    @SerializedName("allergies") val allergies: String,
    @SerializedName("drugs_in_use") val drugsInUse: String,
    @SerializedName("chat_user_id") val chatUserId: String,
    @SerializedName("patientDiseases") val patientDiseases: List<PatientDisease>? = emptyList(),
    @SerializedName("user") val user: User? = null
) : Parcelable {

    /**
     * Joins last, first and middle names with single spaces, so an empty middleName leaves a
     * trailing space.
     */
    fun getFullName() = "$lastName $firstName $middleName"
    /**
     * Subtracts calendar years only and ignores month and day. The first four characters of
     * birthDate are read as the year; if they don't parse, the birth year falls back to the
     * current year and the result is 0. A birthDate shorter than four characters makes substring
     * throw.
     */
    fun getYearsAge(): Int {
        if(birthDate == null) return 0
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val yearString = birthDate.substring(0, 4)
        val birthYear = yearString.toIntOrNull()
        return currentYear - (birthYear ?: currentYear)
    }


    /**
     * This write order is the parcel layout that createFromParcel reads back in sequence, so
     * adding, removing or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeInt(id)
        dest?.writeString(avatar)
        dest?.writeInt(userId)
        dest?.writeString(firstName)
        dest?.writeString(middleName)
        dest?.writeString(lastName)
        dest?.writeString(birthDate)
        dest?.writeInt(gender)
        dest?.writeInt(createdAt)
        // Nullable values are preceded by a 0/1 presence flag
        if(updatedAt == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(updatedAt)
        }
        if(deletedAt == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(deletedAt)
        }
        dest?.writeString(weight)
        dest?.writeString(growth)
        dest?.writeString(bloodType)
        dest?.writeString(rhesusFactor)
        dest?.writeString(allergies)
        dest?.writeString(drugsInUse)
        dest?.writeString(chatUserId)
        // A null list writes only flag 0. Otherwise it writes flag 1, the count, then each disease
        // inline without a class name, which is why Creator reads them through
        // PatientDisease.CREATOR rather than readParcelable.
        if(patientDiseases == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(patientDiseases.size)
            patientDiseases.forEach { disease ->
                disease.writeToParcel(dest, flags)
            }
        }
        // writeParcelable stores the class name with the object and accepts null; readParcelable
        // restores it.
        dest?.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Patient> = Creator()

        /**
         * Works on a raw string and returns null, not 0, for null or empty input. Otherwise it
         * uses the same year-prefix arithmetic: a prefix of "1990" gives the current year minus
         * 1990.
         */
        @JvmStatic
        fun getYearsAge(birthDate: String?): Int? {
            if(birthDate == null || birthDate.isNullOrEmpty()) return null
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val yearString = birthDate.substring(0, 4)
            val birthYear = yearString.toIntOrNull()
            return currentYear - (birthYear ?: currentYear)
        }
    }

    class Creator : Parcelable.Creator<Patient> {
        override fun createFromParcel(source: Parcel): Patient {
            val id = source.readInt()
            val avatar = source.readString()
            val userId = source.readInt()
            // The non-null assertions depend on writeToParcel having written these strings from
            // non-null String properties.
            val firstName = source.readString()!!
            val middleName = source.readString()!!
            val lastName = source.readString()!!
            val birthDate = source.readString()!!
            val gender = source.readInt()
            val createdAt = source.readInt()
            // Reads the presence flag first and consumes the value int only when the flag is
            // nonzero, mirroring writeToParcel.
            val updatedAt = if(source.readInt() == 0) null else source.readInt()
            val deletedAt = if(source.readInt() == 0) null else source.readInt()
            val weight = source.readString()!!
            val growth = source.readString()!!
            val bloodType = source.readString()!!
            val rhesusFactor = source.readString()!!
            val allergies = source.readString()!!
            val drugsInUse = source.readString()!!
            val chatUserId = source.readString()!!
            val patientDiseases =
                if(source.readInt() == 0) {
                    null
                } else {
                    // Reads exactly the written count of disease records so the parcel position
                    // ends at the user entry.
                    val patientDiseasesSize = source.readInt()
                    ArrayList<PatientDisease>(patientDiseasesSize).apply {
                        for(i in 0 until patientDiseasesSize) {
                            add(PatientDisease.CREATOR.createFromParcel(source))
                        }
                    }
                }
            // Passes Patient's class loader so the stored User class can be resolved while
            // unmarshalling.
            val user = source.readParcelable<User>(Patient::class.java.classLoader)
            return Patient(
                id, avatar, userId, firstName, middleName, lastName, birthDate, gender,
                createdAt, updatedAt, deletedAt, weight, growth, bloodType, rhesusFactor,
                allergies, drugsInUse, chatUserId, patientDiseases, user
            )
        }

        /**
         * Parcelable.Creator requires this for typed arrays; every element starts as null.
         */
        override fun newArray(size: Int): Array<Patient?> {
            return arrayOfNulls(size)
        }
    }
}
