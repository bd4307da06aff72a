package mobi.renvelin.android.model.base;

/**
 * Supplies getData from the items field.
 */
public class BaseResponseModelM<DT> extends BaseResponseModel<DT> {
    protected DT items;

    @Override
    public DT getData() {
        return items;
    }
}
