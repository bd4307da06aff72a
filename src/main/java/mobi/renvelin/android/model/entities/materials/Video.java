/*
 * Represents a video task and feeds the shared material-item contract from its nested video
 * translate item. getLink delegates to getLinck, and both return the file of the video
 * translation. Viewing progress is kept as a required duration and an actual duration. As in
 * Presentation, getDate formats time_from as epoch seconds, and updateResultTime stores the
 * current second as a string.
 */
package mobi.renvelin.android.model.entities.materials;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract;

/**
 * A video task of a product (table video). Durations are in seconds; hasTests is 0 or 1 and
 * tests holds the test bound to this video, if any.
 */
public class Video implements MaterialItemContract {

    public int id;
    public int content_target_id;
    public int user_id;
    public int video_id;
    public int video_points;
    public int product_id;
    public long time_from;
    public long time_to;
    public String result_time;
    public VideoTranslateItem video;
    public String materialTitle;
    public int required_viewing_duration;
    public int viewing_duration;
    public int hasTests;
    public ArrayList<Test> tests;

    public Video() {
    }

    public VideoTranslateItem getVideo() {
        // When video is null, each call returns a new empty item, so the title, description and
        // logo getters can chain without null checks.
        return video == null ? new VideoTranslateItem() : video;
    }

    public String getLinck() {
        // Goes through getVideo, which never returns null, and then getVideoTranslation to reach
        // the file.
        return getVideo().getVideoTranslation().getFile();
    }

    public ArrayList<Test> getTests() {
        return tests == null ? new ArrayList<>() : tests;
    }

    public boolean hasTests() {
        // Answers from the 0/1 flag alone, not from the tests list; only 1 counts as true.
        return hasTests == 1;
    }

    /**
     * The first test, or an empty one.
     */
    public Test getTest() {
        // The empty check comes before get(0), so a null or empty list gives a blank Test instead
        // of an exception.
        return getTests().isEmpty() ? new Test() : getTests().get(0);
    }

    public String getResultTime() {
        return result_time;
    }

    public int getRequiredViewingDuration() {
        // Kept beside viewing_duration so callers can compare how long the video was watched with
        // how long it must be watched.
        return required_viewing_duration;
    }

    public int getViewingDuration() {
        return viewing_duration;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getTaskId() {
        // Like getItemId, returns video_id rather than the row id that getId gives.
        return video_id;
    }

    @Override
    public int getItemId() {
        return video_id;
    }

    @Override
    public String getItemTitle() {
        return getVideo().getTitle();
    }

    @Override
    public int getPoints() {
        return video_points;
    }

    @Override
    public String getItemDescription() {
        return getVideo().getDescription();
    }

    @Override
    public String getItemLogo() {
        return getVideo().getLogo();
    }

    @Override
    public long getItemDate() {
        return time_from;
    }

    /**
     * time_from (seconds) as "d MMMM yyyy".
     */
    public String getDate() {
        // The seconds are turned into milliseconds as a long before formatting; for example,
        // 1700000000 becomes 1700000000000.
        return new SimpleDateFormat("d MMMM yyyy", new Locale("Uk")).format(new Date(getItemDate() * 1000L));
    }

    @Override
    public long getTimeFrom() {
        return time_from;
    }

    @Override
    public long getTimeTo() {
        return time_to;
    }

    @Override
    public String getMaterialTitle() {
        return materialTitle;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    @Override
    public int getProductId() {
        return product_id;
    }

    @Override
    public String getLink() {
        // Delegates to getLinck, so both names return the same file.
        return getLinck();
    }

    /**
     * Marks the video watched now (seconds).
     */
    @Override
    public void updateResultTime() {
        // Integer division drops the milliseconds; for example, 1700000000999 ms is stored as
        // "1700000000".
        result_time = String.valueOf(System.currentTimeMillis() / 1000);
    }
}
