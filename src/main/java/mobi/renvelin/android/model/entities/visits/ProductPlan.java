package mobi.renvelin.android.model.entities.visits;

import java.util.ArrayList;

/**
 * Класс описывает модель продукта, который выбран в качестве предпочтительного для визита.
 */
public class ProductPlan {

    /**
     * Id продукта
     */
    private String productId;
    /**
     * Имя продукта
     */
    private String productName;
    /**
     * Флаг отражения того, что продукт был представлен
     */
    private int infoVoiced;
    /**
     * id конкурента
     */
    private String currentCompetitorId;
    /**
     * Имя конкурента
     */
    private String currentCompetitorName;
    /**
     * Список конкурентов, доступных для данного продукта
     */
    private ArrayList<ProductCompetitor> competitorsList;

    //region Getters & Setters

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    /**
     * Метод возвращает значение флага, представлен ли продукт.
     */
    public int getInfoVoiced() {
        // Raw flag; isVoiced treats every value other than 1 as not voiced.
        return infoVoiced;
    }

    /**
     * Метод изменяет значение флага, представлен ли продукт.
     *
     * @param voiced новое значение
     */
    public void setInfoVoiced(boolean voiced) {
        // Stores the boolean in the field's integer form: true becomes 1, false becomes 0.
        infoVoiced = voiced ? 1 : 0;
    }

    /**
     * Метод для получения значения флага, представлен ли продукт в виде логическго значения.
     */
    public boolean isVoiced() {
        return infoVoiced == 1;
    }

    public String getCurrentCompetitorId() {
        return currentCompetitorId == null ? "" : currentCompetitorId;
    }

    public void setCurrentCompetitorId(String currentCompetitorId) {
        // Stored as given, null included; the getter turns null into an empty string.
        this.currentCompetitorId = currentCompetitorId;
    }

    public String getCurrentCompetitorName() {
        return currentCompetitorName == null ? "" : currentCompetitorName;
    }

    public void setCurrentCompetitorName(String currentCompetitorName) {
        this.currentCompetitorName = currentCompetitorName;
    }

    public ArrayList<ProductCompetitor> getCompetitorsList() {
        // When the field is null, a new empty list is returned but not stored, so adding to it
        // does not change this plan. Use setCompetitorsList to attach a list.
        return competitorsList == null ? new ArrayList<>() : competitorsList;
    }

    public void setCompetitorsList(ArrayList<ProductCompetitor> competitorsList) {
        this.competitorsList = competitorsList;
    }

    //endregion Getters & Setters

}
