/*
 * Represents a presentation task and feeds the shared material-item contract from its nested
 * translate item. Getters replace a null presentation or a null test list with empty objects, so
 * callers can chain calls without null checks. getTaskId and getItemId both give presentation_id,
 * while getId gives the row id. getDate formats time_from as epoch seconds, and updateResultTime
 * stores the current second as a string.
 */
package mobi.renvelin.android.model.entities.materials;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract;
import mobi.renvelin.android.model.request.BatchSavePresentationRequest;

/**
 * A presentation task of a product (table presentation); also the discussion product of a visit.
 * tests are not stored in its row: they are loaded by content_target_id.
 */
public class Presentation implements MaterialItemContract {

    public int id;
    public int content_target_id;
    public int user_id;
    public int presentation_id;
    public int presentation_points;
    public int product_id;
    public long time_from;
    public long time_to;
    public String result_time;
    public PresentationTranslateItem presentation;
    public String materialTitle;
    public ArrayList<Test> tests;

    public Presentation() {
    }

    public PresentationTranslateItem getPresentation() {
        // When presentation is null, each call returns a new empty item, so changes made to it are
        // not kept.
        return presentation == null ? new PresentationTranslateItem() : presentation;
    }

    public ArrayList<Test> getTests() {
        return tests == null ? new ArrayList<>() : tests;
    }

    public boolean hasTests() {
        // Derived from the list itself, whereas Video reads a separate 0/1 flag.
        return !getTests().isEmpty();
    }

    /**
     * The first test, or an empty one.
     */
    public Test getTest() {
        // Checking hasTests first keeps get(0) from throwing on an empty list.
        return hasTests() ? getTests().get(0) : new Test();
    }

    public ArrayList<ImagePresentation> getImages() {
        return getPresentation().getImages();
    }

    public ArrayList<String> getImagesList() {
        ArrayList<String> list = new ArrayList<>();
        // Keeps the order getImages returns; it does not sort by the slides' position field.
        for (ImagePresentation image : getImages()) list.add(image.getFile());
        return list;
    }

    /**
     * A result batch stamped with the current time.
     */
    public BatchSavePresentationRequest generateBatch() {
        BatchSavePresentationRequest batch = new BatchSavePresentationRequest();
        // Stamps the new batch, not this presentation; result_time here stays unchanged.
        batch.updateResultTime();
        return batch;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getTaskId() {
        return presentation_id;
    }

    @Override
    public int getItemId() {
        return presentation_id;
    }

    @Override
    public String getItemTitle() {
        // Goes through getPresentation, which never returns null, and then through its
        // translation; description and logo are read the same way.
        return getPresentation().getPresentationTranslation().getTitle();
    }

    @Override
    public int getPoints() {
        return presentation_points;
    }

    @Override
    public String getItemDescription() {
        return getPresentation().getPresentationTranslation().getDescription();
    }

    @Override
    public String getItemLogo() {
        return getPresentation().getPresentationTranslation().getLogo();
    }

    @Override
    public long getItemDate() {
        return time_from;
    }

    /**
     * time_from (seconds) as "d MMMM yyyy".
     */
    public String getDate() {
        // Multiplying by 1000L as a long turns seconds into milliseconds without int overflow; for
        // example, 1700000000 becomes 1700000000000. A new formatter is built on every call, so
        // nothing is shared between calls.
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

    /**
     * Marks the presentation viewed now (seconds).
     */
    @Override
    public void updateResultTime() {
        // Integer division drops the milliseconds; for example, 1700000000999 ms is stored as
        // "1700000000".
        result_time = String.valueOf(System.currentTimeMillis() / 1000);
    }
}
