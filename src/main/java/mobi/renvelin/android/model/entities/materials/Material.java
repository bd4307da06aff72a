/*
 * Groups a material's tests, videos and presentations with its drug ids, manufacturer,
 * translations and a Count. While a list field is null, its getter returns a fresh empty list, and
 * each setter first stores that list so later calls see the same instance. There are two
 * translation sources: getName, getLogo, getMaterialId and getProductId read the translation given
 * to setTranslation, whereas getTranslation and getMaterialTranslation pick one from the
 * translations list through MLocaleUtils. countUpdate copies the current list sizes into the
 * Count.
 */
package mobi.renvelin.android.model.entities.materials;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.utils.MLocaleUtils;

public class Material{
    private MaterialTranslation translation;
    private ManufacturerItem manufacturer;
    private ArrayList<Test> tests;
    private ArrayList<Video> videos;
    private ArrayList<Presentation> presentations;
    public ArrayList<Integer> drugs_ids;
    public Count count;
    public int manufacturer_id;
    public int id;
    private ArrayList<MaterialTranslation> translations;

    public Count getCount() {
        return count;
    }

    /**
     * Clears and refills the held list rather than keeping the caller's list; the argument must
     * not be null, because addAll throws on null.
     */
    public void setTests(List<Test> tests) {
        this.tests = getTests();
        this.tests.clear();
        this.tests.addAll(tests);
    }

    public void setVideos(List<Video> videos) {

        this.videos = getVideos();
        this.videos.clear();
        this.videos.addAll(videos);
    }

    public void setPresentations(List<Presentation> presentations) {
        this.presentations = getPresentations();
        this.presentations.clear();
        this.presentations.addAll(presentations);
    }

    public ArrayList<Integer> getDrugsIds() {
        return drugs_ids == null? new ArrayList<>(): drugs_ids;
    }

    /**
     * Two materials are equal when they are the same class with the same id; hashCode returns that
     * id, so it stays consistent with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        return ((Material) obj).id == this.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public int getId() {
        return id;
    }

    public ArrayList<Test> getTests() {
        return tests == null? new ArrayList<>(): tests;
    }

    public ArrayList<Video> getVideos() {
        return videos == null? new ArrayList<>(): videos;
    }

    public ArrayList<Presentation> getPresentations() {
        return presentations == null? new ArrayList<>(): presentations;
    }

    private ArrayList<MaterialTranslation> getTranslations() {
        return translations == null? new ArrayList<>(): translations;
    }

    public String getName() {
        return getTranslationLoacal().getName();
    }

    public String getLogo() {
        return getTranslationLoacal().getLogo();
    }

    public int getMaterialId() {
        return getTranslationLoacal().getId();
    }

    public int getProductId() {
        return getTranslationLoacal().getProductId();
    }

    public MaterialTranslation getMaterialTranslation() {
        // Falls back to an empty MaterialTranslation when no translation is picked, so callers
        // never get null.
        MaterialTranslation localMaterialTranslation = MLocaleUtils.getTranslation(getTranslations());
        return localMaterialTranslation == null? new MaterialTranslation(): localMaterialTranslation;
    }


    /*
    **************************************************************
    * local
    **************************************************************
    * */
    public void setTranslation(MaterialTranslation translation) {
        this.translation = translation;
    }

    private MaterialTranslation getTranslationLoacal() {
        return translation;
    }
    public MaterialTranslation getTranslation() {
        return getMaterialTranslation();
    }


    /**
     * Joins the drug ids with commas and skips null entries: [3, null, 7] gives "3,7", an empty
     * list gives "", and a null field gives null.
     */
    public String getDrugIdsString() {
        if (drugs_ids == null) return null;

        StringBuilder _builder = new StringBuilder();
        boolean _isStartLop = true;
        for (Integer _itemDrag : drugs_ids) {
            if (_itemDrag == null) continue;
            if (!_isStartLop) _builder.append(",");
            _builder.append(_itemDrag);
            _isStartLop = false;
        }

        return _builder.toString();
    }

    /**
     * Needs count to be set, since getCount returns the field as is.
     */
    public void countUpdate() {
        getCount().setTestCount(getTests().size());
        getCount().setPresentationCount(getPresentations().size());
        getCount().setVideoCount(getVideos().size());
    }
}
