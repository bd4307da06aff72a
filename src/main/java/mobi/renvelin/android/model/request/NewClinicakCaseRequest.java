/*
 * Accumulates a clinical case draft: title, description, author visibility, a status id and lists
 * of icod, drug, target and image entries. The constructor seeds status 1, empty lists, an empty
 * promotion string and one target for the stored user id; add calls then append to those lists,
 * and sendToModerator sets status 2. List getters fall back to a new empty list when a field is
 * null, so after a setter stores null, add calls write into a discarded list.
 */
package mobi.renvelin.android.model.request;

import java.util.ArrayList;

import mobi.renvelin.android.utils.SPManager;

public class NewClinicakCaseRequest {
    public String title, description;
    public int news_clinical_case_status_id, show_author;
    public ArrayList<IcodRequest> news_clinical_case_icod_id;
    public ArrayList<DrugRequest> news_clinical_case_drug_id;
    public ArrayList<TargetRequest> news_clinical_case_target_id;
    public ArrayList<ImageRequest> news_clinical_case_image;
    public String promotion_id_qr;

    public NewClinicakCaseRequest() {
        news_clinical_case_icod_id = new ArrayList<>();
        news_clinical_case_drug_id = new ArrayList<>();
        news_clinical_case_target_id = new ArrayList<>();
        news_clinical_case_image = new ArrayList<>();
        promotion_id_qr = "";

        setNewCase(true);

        // Target type id 7 comes from the TargetRequest constructor; only the user id is set here,
        // read from SPManager at construction time.
        TargetRequest targetRequest = new TargetRequest();
        targetRequest.setUserId(SPManager.getUserId());
        // Goes through the getter, which returns the field itself because it was just created
        // non-null.
        getNews_clinical_case_target_id().add(targetRequest);
    }

    /**
     * Same effect as setShow_author; both write show_author.
     */
    public void setShowAuthor(int show_author) {
        this.show_author = show_author;
    }

    /**
     * Only true changes anything, setting status 1; false leaves the current status, so a status
     * of 2 stays 2.
     */
    public void setNewCase(boolean isNewCase) {
        if (isNewCase) {
            news_clinical_case_status_id = 1;
        }
    }

    public void sendToModerator() {
        // Overwrites whatever status is set, including one from setNews_clinical_case_status_id.
        news_clinical_case_status_id = 2;
    }

    public ArrayList<IcodRequest> getNews_clinical_case_icod_id() {
        // A null field yields a new empty list that is not stored, so writes to it vanish.
        return (news_clinical_case_icod_id == null) ? new ArrayList<>() : news_clinical_case_icod_id;
    }

    public ArrayList<DrugRequest> getNews_clinical_case_drug_id() {
        return (news_clinical_case_drug_id == null) ? new ArrayList<>() : news_clinical_case_drug_id;
    }

    public void setNews_clinical_case_drug_id(ArrayList<DrugRequest> news_clinical_case_drug_id) {
        this.news_clinical_case_drug_id = news_clinical_case_drug_id;
    }

    public ArrayList<TargetRequest> getNews_clinical_case_target_id() {
        return (news_clinical_case_target_id == null) ? new ArrayList<>() : news_clinical_case_target_id;
    }

    public void setNews_clinical_case_target_id(ArrayList<TargetRequest> news_clinical_case_target_id) {
        this.news_clinical_case_target_id = news_clinical_case_target_id;
    }

    public ArrayList<ImageRequest> getNews_clinical_case_image() {
        return (news_clinical_case_image == null) ? new ArrayList<>() : news_clinical_case_image;
    }

    public void setNews_clinical_case_image(ArrayList<ImageRequest> news_clinical_case_image) {
        this.news_clinical_case_image = news_clinical_case_image;
    }

    public int getNews_clinical_case_status_id() {
        return news_clinical_case_status_id;
    }

    public void setNews_clinical_case_status_id(int news_clinical_case_status_id) {
        this.news_clinical_case_status_id = news_clinical_case_status_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addDrugs(int idToAdd) {
        // Appends to the stored list unless it is null, in which case the entry goes to a
        // temporary list.
        getNews_clinical_case_drug_id().add(new DrugRequest(idToAdd));
    }

    public void addIcod(int idIcodChosen) {
        getNews_clinical_case_icod_id().add(new IcodRequest(idIcodChosen));
    }

    public void addImg(String img_64, String fileName) {
        // The second argument becomes the ImageRequest comment.
        getNews_clinical_case_image().add(new ImageRequest(img_64, fileName));
    }

    public String getPromotion_id_qr() {
        return promotion_id_qr;
    }

    public void setPromotion_id_qr(String promotion_id_qr) {
        this.promotion_id_qr = promotion_id_qr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getShow_author() {
        return show_author;
    }

    public void setShow_author(int show_author) {
        this.show_author = show_author;
    }
}
