/*
 * Holds one test assignment for a user and exposes it through MaterialItemContract, mostly by
 * delegating to the nested TestItem for titles, logo and questions. Each lookup on the nested item
 * goes through getTest, which substitutes an empty TestItem when test is null, so those lookups
 * return defaults instead of throwing.
 */
package mobi.renvelin.android.model.entities.materials;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract;

public class Test implements MaterialItemContract {

    public int id;
    public int product_id;
    public int user_id;
    public int content_target_id;
    public int test_id;
    public int test_points;
    public long started_at;
    public long time_from;
    public long time_to;
    public int minimum_correct_answers;
    public int minimum_notification_reactions;
    public Integer material_id;
    public TestItem test;
    public String materialTitle;

    public long getStarted_at() {
        return started_at;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    /**
     * Returns test_id, the same value getItemId returns; getTestId instead reads the id of the
     * nested TestItem, which is 0 when test is null.
     */
    public int getTaskId() {
        return getTest_id();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void updateResultTime() {

    }

    public int getMinReactions(){
        return this.minimum_notification_reactions;
    }

    public int getTestId(){
        return getTest().getId();
    }

    /**
     * Returns -1 when the position is at or past the question count, e.g. with 3 questions
     * position 3 gives -1 and position 2 gives the third question's id.
     */
    public int getIdQuestionsFromPosition(int xPosition){
        return getTest().getQuestions().size() <= xPosition ? -1 :  getTest().getQuestions().get(xPosition).getId();
    }

    public int getTestRsize(){return getTest().getResults().size();}

    public int getTestQsize(){return getTest().getQuestions().size();}
    /**
     * Same bound as getIdQuestionsFromPosition, but an out-of-range position yields an empty
     * string; getAdditionalInfo below follows the same rule.
     */
    public String getQuestionsTitlt(int xPosition){
        if (getTestQsize() <= xPosition){return "";}else{
            return getTest().getQuestions().get(xPosition).getTitle();
        }
    }
    public String getAdditionalInfo(int xPosition){

        if (getTestQsize() <= xPosition){return "";}else{
            return getTest().getQuestions().get(xPosition).getAdditionalInfo();
        }
    }

    public String getQuestionsDescription(int xPosition) {return getTest().getQuestions().get(xPosition).getDescription();}


    public int getTestPoints() {
        return test_points;
    }

    public int getTest_id() {
        return test_id;
    }

    /**
     * When test is null a fresh empty TestItem is built on each call and not stored, so changes
     * made to it are lost; its lists are empty and its texts come from an empty TestTranslation.
     */
    public TestItem getTest() {
        return test == null ? new TestItem() : test;
    }

    public long getTimeFrom() {
        return time_from;
    }

    public int getItemId() {
        return test_id;
    }

    public String getItemTitle() {
        return getTest().getTitle();
    }

    public String getItemDescription() {
        return getTest().getDescription();
    }

    public long getItemDate() {
        return time_from;
    }

    /**
     * time_from holds seconds and is scaled to milliseconds, e.g. 86400 becomes 86400000, then
     * formatted with the pattern "d MMMM yyyy" in a locale built from "Uk" and the default time
     * zone.
     */
    public String getDate(){
        Date date = new Date(getItemDate() * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy", new Locale("Uk"));
        return simpleDateFormat.format(date);
    }

    public String getItemLogo() {
        return getTest().getLogo();
    }


    public int getProductId() {
        return product_id;
    }

    @Override
    public int getPoints(){
      return   this.test_points;
    };

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public long getTimeTo() {
        return time_to;
    }

}
