/*
 * Holds one clinical case of the user as the server sends it, with its drugs, codes, images,
 * status and analysis, and adapts it to NewsClinicalInterfase so lists can show cases next to
 * news. The getters turn nullable fields into usable values: 0 for a missing id, empty lists for
 * missing collections and "" for a missing date. The status alias is compared against the four
 * ALEAS_ constants, which MyClinicalCaseItem also uses to pick its badge.
 */
package mobi.renvelin.android.model.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobi.renvelin.android.model.response.ClinicalQuiz;
import mobi.renvelin.android.model.response.ItemTranslation;

/**
 * A clinical case of the user (table medical). Over a Parcel it travels as its JSON form.
 */
public class MedicalCaseItem implements NewsClinicalInterfase, Parcelable {

    /**
     * Status aliases as they arrive in newsClinicalCaseStatus. Because they are static, Gson
     * leaves them out of the parcelled JSON.
     */
    public static final String ALEAS_NEW = "new";
    public static final String ALEAS_REVIEW = "review";
    public static final String ALEAS_REMARCS = "remarks";
    public static final String ALEAS_PUBLISH = "publish";

    public Integer id;
    public String title;
    public String description;
    public Integer show_author;
    public Integer news_clinical_case_status_id;
    public Integer author_id;
    public Long created_at;
    public Long updated_at;
    public Long deleted_at;
    public Integer news_article_id;
    public Integer time_from;
    public NewsArticleCC newsArticle;
    public ArrayList<ClinicalCaseDrug> newsClinicalCaseDrugs;
    public ArrayList<ClinicalCaseIcod> newsClinicalCaseIcods;
    public ArrayList<ClinicalCaseImage> newsClinicalCaseImages;
    public ClinicalCaseStatus newsClinicalCaseStatus;
    public ClinicalQuiz usageAnalysis;
    public ArrayList<ItemTranslation> usageAnalysisResults;
    public Integer can_delete;
    /** The moderator's remarks. */
    public String comment;

    public MedicalCaseItem() {
    }

    @Override
    public int getId() {
        // A missing id reads as 0, so the int interface method never unboxes null.
        return id == null ? 0 : id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getLogo() {
        List<String> images = getImageList();
        // Returns the first entry of getImageList, which is the image at index 0 of
        // newsClinicalCaseImages. It is null when the case has no images or the list is absent.
        return images.isEmpty() ? null : images.get(0);
    }

    @Override
    public String getEventType() {
        // Cases carry no event type, unlike UserNews, which returns its alias here.
        return null;
    }

    /**
     * created_at (seconds) as "d MMMM yyyy"; "" when absent.
     */
    @Override
    public String getData() {
        if (created_at == null) return "";
        // Seconds become milliseconds before Date is built: created_at 86400 becomes 86 400 000
        // ms, one day after the epoch, then formatted in the device's time zone.
        return new SimpleDateFormat("d MMMM yyyy", new Locale("Uk")).format(new Date(created_at * 1000L));
    }

    public String getStatusAlias() {
        // Null when the status object is missing, which makes isRemarcs false and matches none of
        // the ALEAS_ constants.
        return newsClinicalCaseStatus == null ? null : newsClinicalCaseStatus.getAlias();
    }

    public boolean isRemarcs() {
        return ALEAS_REMARCS.equals(getStatusAlias());
    }

    public String getComment() {
        return comment;
    }

    public boolean isShowAuthor() {
        // Only the value 1 counts; null, 0 or any other number means the author stays hidden.
        return show_author != null && show_author == 1;
    }

    public boolean isCanDelited() {
        // As with show_author, only 1 allows deletion.
        return can_delete != null && can_delete == 1;
    }

    public ArrayList<ClinicalCaseDrug> getNewsClinicalCaseDrugs() {
        // Returns the stored list itself, so changes made through it stick. When the field is
        // null, a new empty list comes back on each call and anything added to it is lost.
        return newsClinicalCaseDrugs == null ? new ArrayList<>() : newsClinicalCaseDrugs;
    }

    public ArrayList<ClinicalCaseIcod> getNewsClinicalCaseIcods() {
        // Same null handling as getNewsClinicalCaseDrugs.
        return newsClinicalCaseIcods == null ? new ArrayList<>() : newsClinicalCaseIcods;
    }

    public ArrayList<ClinicalCaseImage> getNewsClinicalCaseImages() {
        // Same null handling as getNewsClinicalCaseDrugs; getImageList and getLogo read through
        // here.
        return newsClinicalCaseImages == null ? new ArrayList<>() : newsClinicalCaseImages;
    }

    public List<String> getImageList() {
        ArrayList<String> images = new ArrayList<>();
        // Builds a new list on every call and keeps the order of the images, so editing the result
        // does not touch the case.
        for (ClinicalCaseImage image : getNewsClinicalCaseImages()) images.add(image.getImage());
        return images;
    }

    public ClinicalQuiz getUsageAnalysis() {
        return usageAnalysis;
    }

    public ArrayList<ItemTranslation> getUsageAnalysisResults() {
        return usageAnalysisResults;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole item, nested objects included, goes out as a single JSON string;
        // createFromParcel must read exactly that one string back.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MedicalCaseItem> CREATOR = new Creator<MedicalCaseItem>() {
        @Override
        public MedicalCaseItem createFromParcel(Parcel in) {
            // Gson rebuilds the item and its nested lists from the string written by
            // writeToParcel.
            return new Gson().fromJson(in.readString(), MedicalCaseItem.class);
        }

        @Override
        public MedicalCaseItem[] newArray(int size) {
            return new MedicalCaseItem[size];
        }
    };
}
