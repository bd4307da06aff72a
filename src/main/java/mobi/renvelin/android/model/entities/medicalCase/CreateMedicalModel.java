/*
 * Collects the drugs, Icod items and images of a case being written, copied from an existing
 * MedicalCaseItem or PharmCaseItem or set directly, and turns them into a NewClinicakCaseRequest.
 * The three lists are final: setters clear and refill them, so lists handed out by the getters
 * stay the live ones. Images whose file is not an http or https URL count as local; getLocalImage
 * lists their paths, updateUriImage swaps them for the strings of an upload response, and
 * convertToRequest sends whatever each file holds at that time.
 */
package mobi.renvelin.android.model.entities.medicalCase;

import android.webkit.URLUtil;

import beta.framework.android.util.GeneralUtils;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.news.ClinicalCaseDrug;
import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod;
import mobi.renvelin.android.model.entities.news.ClinicalCaseImage;
import mobi.renvelin.android.model.entities.news.IcodItem;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;
import mobi.renvelin.android.model.entities.pharm.PharmCaseDrug;
import mobi.renvelin.android.model.entities.pharm.PharmCaseIcod;
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem;
import mobi.renvelin.android.model.request.NewClinicakCaseRequest;
import mobi.renvelin.android.model.response.UploadImgResponse;

public class CreateMedicalModel {

    private final ArrayList<IcodItem> iCode;
    private final ArrayList<DrugItem> drugs;
    private final ArrayList<ClinicalImgModel> image;

    public CreateMedicalModel() {

        iCode = new ArrayList<>();
        drugs = new ArrayList<>();
        image = new ArrayList<>();
    }

    /**
     * Appends to the current lists without clearing them, so calling it twice adds each item
     * twice; images with a null or empty path are skipped, and a null case changes nothing.
     */
    public void dataЕransfer(MedicalCaseItem pClinicalCaseItem) {
        if(pClinicalCaseItem == null)return;
        for (ClinicalCaseDrug drug : pClinicalCaseItem.getNewsClinicalCaseDrugs()) {
            this.drugs.add(drug.getDrugItem());
        }
        for (ClinicalCaseIcod icod : pClinicalCaseItem.getNewsClinicalCaseIcods()) {
            this.iCode.add(icod.getIcod());
        }

        for (ClinicalCaseImage item : pClinicalCaseItem.getNewsClinicalCaseImages()) {
            if (!GeneralUtils.isNullOrEmpty(item.getImage())){
                this.image.add(new ClinicalImgModel(item.getImage(), item.getComment()));
            }
        }
    }

    /**
     * Writes each entry's qty into the DrugItem from getDrug before adding it; the case's images
     * are not copied.
     */
    public void dataЕransfer(PharmCaseItem pClinicalCaseItem) {
        if(pClinicalCaseItem == null) return;
        for (PharmCaseDrug drug : pClinicalCaseItem.getDrugs()) {
            drug.getDrug().setQtr(drug.getQty());
            this.drugs.add(drug.getDrug());
        }
        for (PharmCaseIcod icod : pClinicalCaseItem.getIcod()) {
            this.iCode.add(icod.getIcod());
        }
    }

    public ArrayList<ClinicalImgModel> getImage() {
        return image;
    }

    /**
     * Sets a quantity of 1 on each drug that has none yet, on each call; quantities copied in by
     * dataЕransfer stay. convertToRequest calls this too.
     */
    public ArrayList<DrugItem> getDrugs() {

        for (int i = 0; i < drugs.size(); i++) {
            if (drugs.get(i).getQty() < 1) drugs.get(i).setQtr(1);
        }

        return drugs;
    }

    public void setDrugs(ArrayList<DrugItem> drugs) {
        this.drugs.clear();
        this.drugs.addAll(drugs);
    }

    /**
     * A position outside the list is ignored because the exception from set is caught; deleteImage
     * treats positions the same way.
     */
    public void setImageItem(int position, ClinicalImgModel itemImg) {
        try {
            getImage().set(position, itemImg);
        } catch (Exception ignore) {
        }
    }

    public void deleteImage(int position) {
        try {
            getImage().remove(position);
        } catch (Exception ignore) {

        }
    }

    public ArrayList<IcodItem> getIcode() {
        return iCode;
    }

    public void setIcode(ArrayList<IcodItem> iCode) {
        this.iCode.clear();
        this.iCode.addAll(iCode);
    }

    /**
     * Only ids reach the request, with drug quantities normalized first and Icod items identified
     * by getId_2; isShowName true is sent as 1, false as 0.
     */
    public NewClinicakCaseRequest convertToRequest(String title, String detals, boolean isShowName) {
        NewClinicakCaseRequest clinicakCaseRequest = new NewClinicakCaseRequest();
        clinicakCaseRequest.setTitle(title);
        clinicakCaseRequest.setDescription(detals);
        for (DrugItem item : getDrugs()) {
            clinicakCaseRequest.addDrugs(item.getId());
        }
        for (IcodItem item : getIcode()) {
            clinicakCaseRequest.addIcod(item.getId_2());
        }
        for (int i = 0; i < getImage().size(); i++) {
            clinicakCaseRequest.addImg(getImage().get(i).getFile().toString(), getImage().get(i).getComment());
        }
        clinicakCaseRequest.setShowAuthor(isShowName ? 1 : 0);
        return clinicakCaseRequest;
    }

    /**
     * Returns the index of the appended image, e.g. 2 when two images were already present, for
     * later use with setImageItem or deleteImage.
     */
    public int newImage(String file, String comment) {
        ClinicalImgModel img = new ClinicalImgModel(file, comment);
        getImage().add(img);
        return getImage().size() - 1;
    }

    /**
     * Images with a null file are left out, so the count can be lower than the number of
     * non-remote images.
     */
    public ArrayList<String> getLocalImage() {
        ArrayList<String> result = new ArrayList<>();
        for (ClinicalImgModel item : getImage()) {
            if (!isUrlRemote(item.getFileByPath())) {
                if (item.getFileByPath() != null) {
                    result.add(item.getFileByPath());
                }
            }
        }
        return result;

    }

    public static boolean isUrlRemote(String pathStr) {
        return (URLUtil.isHttpUrl(pathStr) || URLUtil.isHttpsUrl(pathStr));
    }

    /**
     * The j-th non-remote image gets the j-th entry of response.getData(), so the data must follow
     * the order getLocalImage produced. Any exception, such as too few entries, ends the loop
     * early and leaves the remaining images unchanged.
     */
    public void updateUriImage(UploadImgResponse response) {
        int j = 0;
        try {

            for (int i = 0; i < getImage().size(); i++) {
                if (!isUrlRemote(getImage().get(i).getFile().toString())) {
                    getImage().get(i).setFile(response.getData().get(j));
                    j++;
                }
            }
        } catch (Exception e) {
        }

    }
}
