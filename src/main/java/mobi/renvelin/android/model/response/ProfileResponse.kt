/*
 * Holds a doctor profile reply: Gson fills each field from the JSON key named in its
 * SerializedName, and the Profile class can also travel through an Android Parcel. The secondary
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * always change together. Nullable numbers and nested objects are preceded by a 0/1 presence flag.
 * Lists are written as a count followed by each element. The CREATOR companion is the entry point
 * the Parcelable framework uses to rebuild a Profile from that stream.
 */
package mobi.renvelin.android.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.AgeGroup
import mobi.renvelin.android.model.entities.ConsultationLevel
import mobi.renvelin.android.model.entities.DoctorCategory
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.model.entities.ProfileDisease
import mobi.renvelin.android.model.entities.ProfileProcedure
import mobi.renvelin.android.model.entities.ProfileSchedule
import mobi.renvelin.android.model.entities.ProfileSpecialization
import mobi.renvelin.android.model.entities.ScienceDegree
import mobi.renvelin.android.model.entities.User

/**
 * The reply model is BaseResponseModelM with an ArrayList of Profile as its type argument, so one
 * reply can hold several profiles.
 */
class ProfileResponse : BaseResponseModelM<ArrayList<ProfileResponse.Profile>>() {

    /**
     * The description field is the only non-null String, and the parcel constructor asserts it
     * with !!, so a parcel carrying a null description throws.
     */
    data class Profile(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("user_id") val userId: Int = 0,
        @SerializedName("doctor_category_id") val doctorCategoryId: Int?,
        @SerializedName("science_degree_id") val scienceDegreeId: Int?,
        @SerializedName("experience") val experience: Float?,
        @SerializedName("description") val description: String,
        @SerializedName("remarks") val remarks: String?,
        @SerializedName("status") val status: Int = 0,
        @SerializedName("profileDiseases") val profileDiseases: List<ProfileDisease> = listOf(),
        @SerializedName("profileProcedures") val profileProcedures: List<ProfileProcedure> = listOf(),
        @SerializedName("profileSpecializations") val profileSpecializations: List<ProfileSpecialization> = listOf(),
        @SerializedName("educationalInstitutions") val profileEducationalInstitutions: List<EducationalInstitution> = listOf(),
        @SerializedName("doctorCategory") val doctorCategory: DoctorCategory? = null,
        @SerializedName("scienceDegree") val scienceDegree: ScienceDegree? = null,
        @SerializedName("profileReviewCount") val profileReviewCount: Int? = 0,
        @SerializedName("consultationLevel") val consultationLevel: ConsultationLevel? = null,
        @SerializedName("recommended") val recommended: Int? = 0,
        @SerializedName("notRecommended") val notRecommended: Int? = 0,
        @SerializedName("ageGroup") val ageGroup: AgeGroup? = null,
        @SerializedName("chat_user_id") val chatUserId: String? = null,
        @SerializedName("total_rating") val totalRating: Float? = null,
        @SerializedName("user") val user: User? = null,
        @SerializedName("profileSchedules") val profileSchedules: List<ProfileSchedule>? = null,
        @SerializedName("beginning_of_medical_practice") val beginningOfMedicalPractice: Int? = null,
        @SerializedName("moderation_data") val moderationData: String? = null,
        @SerializedName("on_moderation") val onModeration: Int? = null
    ) : Parcelable {

        // Each state is paired with an integer code that matches the plain Int kept in the status
        // field; for example, ACCEPTED is 50 and WAIT is 10.
        enum class Status(val status: Int) {
            WAIT(10), NEW(20), REVIEW(30), REMARKS(40), ACCEPTED(50)
        }

        // Reads values positionally in writer order, so the flag and value pairs must line up. For
        // example, a null doctorCategoryId was written as a single 0, so the flag read here is 0
        // and no value is read. A value of 42 was written as 1 then 42, so the second readInt
        // returns 42.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            mutableListOf<ProfileDisease>().apply {
                // The element count comes first, and that many items are then read with the
                // element type's CREATOR. A count of 0 yields an empty list, so these four lists
                // are never null after unparcelling.
                repeat(parcel.readInt()) {
                    add(ProfileDisease.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<ProfileProcedure>().apply {
                repeat(parcel.readInt()) {
                    add(ProfileProcedure.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<ProfileSpecialization>().apply {
                repeat(parcel.readInt()) {
                    add(ProfileSpecialization.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<EducationalInstitution>().apply {
                repeat(parcel.readInt()) {
                    add(EducationalInstitution.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) { null } else { DoctorCategory.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) { null } else { ScienceDegree.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            if (parcel.readInt() == 0) { null } else { ConsultationLevel.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            if (parcel.readInt() == 0) { null } else { AgeGroup.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
            parcel.readParcelable(Profile::class.java.classLoader),
            if (parcel.readInt() == 0) { null } else {
                // The flag and the count are both read here, so a null schedule list (flag 0)
                // stays distinct from an empty one (flag 1, count 0).
                mutableListOf<ProfileSchedule>().apply {
                    repeat(parcel.readInt()) {
                        add(ProfileSchedule.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) { null } else { parcel.readInt() },
            parcel.readString(),
            if (parcel.readInt() == 0) { null } else { parcel.readInt() }
        )

        // The write order here is the contract the parcel constructor depends on; inserting,
        // removing or reordering a write shifts every later read.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(userId)
            // The also block returns its non-null receiver, so the elvis branch runs only when the
            // value is null. For example, doctorCategoryId 7 writes 1 and then 7, while null
            // writes just 0.
            doctorCategoryId?.also {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            scienceDegreeId?.also {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            experience?.also {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            // writeString accepts null, so remarks needs no presence flag, while readString on the
            // other side returns null for it.
            parcel.writeString(description)
            parcel.writeString(remarks)
            parcel.writeInt(status)
            // The size is written before the elements so the reader knows how many times to call
            // createFromParcel. This fits because these lists are non-null.
            parcel.writeInt(profileDiseases.size)
            profileDiseases.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(profileProcedures.size)
            profileProcedures.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(profileSpecializations.size)
            profileSpecializations.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(profileEducationalInstitutions.size)
            profileEducationalInstitutions.forEach { it.writeToParcel(parcel, flags) }
            doctorCategory?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            scienceDegree?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            profileReviewCount?.also {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            consultationLevel?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            recommended?.also {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            notRecommended?.also {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            ageGroup?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            // chatUserId and moderationData rely on writeString's own null handling rather than a
            // 0/1 flag.
            parcel.writeString(chatUserId)
            totalRating?.also {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            } ?: parcel.writeInt(0)
            // writeParcelable records the object's class name along with its data, and
            // readParcelable resolves that class through Profile's class loader. A null user
            // round-trips without an extra flag.
            parcel.writeParcelable(user, flags)
            // Three fields are written: a presence flag, the size, and then each schedule. An
            // empty list is written as 1, 0, and null as a single 0.
            profileSchedules?.also {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { s ->
                    s.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            beginningOfMedicalPractice?.also {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(moderationData)
            onModeration?.also {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        // Returning 0 declares that no file descriptors are among the written data.
        override fun describeContents(): Int = 0

        // The translated names of the specializations are joined with joinToString's default ", "
        // separator. For example, two entries named "A" and "B" give "A, B", and an empty list
        // gives "".
        fun getSpecializationString() = profileSpecializations?.joinToString {
            it.specialization.specializationTranslate.name
        } ?: ""

        // Because the companion is named CREATOR, Profile exposes the static CREATOR field that
        // the Parcelable framework looks up when unparcelling.
        companion object CREATOR : Parcelable.Creator<Profile> {
            /**
             * The Parcel is passed straight to the secondary constructor, which consumes it field
             * by field.
             */
            override fun createFromParcel(parcel: Parcel): Profile {
                return Profile(parcel)
            }

            /**
             * Returns a typed array of the requested size with every slot null, which the
             * framework fills when unparcelling arrays of Profile.
             */
            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
