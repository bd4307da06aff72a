/*
 * Models a clinical-case news article with optional counts, a time range, like state, a nested
 * type and case, and its translations, filled by Gson and carried between Android components as a
 * Parcelable. TranslatableEntity exposes the translations list, which defaults to empty. The
 * Parcel constructor and writeToParcel share one layout: id, then each nullable field as a flag 0
 * or 1 with its value following only when 1, the nested objects handled by their own writeToParcel
 * and CREATOR, and lastly the translations. Adding or reordering a field means changing both sides
 * in step.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import mobi.renvelin.android.model.entities.news.NewsArticleType
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class ClinicalCaseArticle(
    @SerializedName("id") val id: Int,
    @SerializedName("comments_count") val commentsCount: Int? = null,
    @SerializedName("time_from") val timeFrom: Long? = null,
    @SerializedName("time_to") val timeTo: Long? = null,
    @SerializedName("like") val like: Int? = null,
    @SerializedName("liked") val liked: Int? = null,
    @SerializedName("newsArticleType") val newsArticleType: NewsArticleType? = null,
    @SerializedName("newsClinicalCase") val newsClinicalCase: NewsClinicalCase? = null,
    @SerializedName("translations") override val translations: List<ClinicalCaseArticleTranslation> = emptyList()
) : Parcelable, TranslatableEntity<ClinicalCaseArticleTranslation> {

    /**
     * Each flag decides whether the next slot is read, so any order mismatch with writeToParcel
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else NewsArticleType.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else NewsClinicalCase.CREATOR.createFromParcel(parcel) },
        // Count followed by the translations themselves, without per-item markers
        parcel.readInt().let { size ->
            ArrayList<ClinicalCaseArticleTranslation>(size).apply {
                repeat(size) { add(ClinicalCaseArticleTranslation.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    /**
     * A null liked counts as 0, so only a positive value such as 1 gives true; 0, negatives and
     * null give false.
     */
    fun isLiked(): Boolean {
        return (liked ?: 0) > 0
    }

    /**
     * Treats timeFrom as seconds and multiplies by 1000 for Date's milliseconds, so 1700 becomes
     * 1700000. The text uses the full month name in the locale built from "Uk" and the default
     * time zone, and is empty when timeFrom is null.
     */
    val data: String get() {
        if (timeFrom != null) {
            val d = Date(timeFrom * 1000)
            val sdf = SimpleDateFormat("d MMMM yyyy", Locale("Uk"))
            return sdf.format(d)
        }
        return ""
    }

    /**
     * Nested objects write their fields inline right after their flag, so the reader must call the
     * matching CREATOR at that exact point.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (commentsCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(commentsCount)
        }
        if (timeFrom == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(timeFrom)
        }
        if (timeTo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(timeTo)
        }
        if (like == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(like)
        }
        if (liked == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(liked)
        }
        if(newsArticleType == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            newsArticleType.writeToParcel(parcel, flags)
        }

        if(newsClinicalCase == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            newsClinicalCase.writeToParcel(parcel, flags)
        }

        // The count lets the reader size the list and know how many items to read; an empty list
        // writes only 0.
        parcel.writeInt(translations.size)
        for (translation in translations) {
            translation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ClinicalCaseArticle> {
        override fun createFromParcel(parcel: Parcel) = ClinicalCaseArticle(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ClinicalCaseArticle>(size)
    }
}
