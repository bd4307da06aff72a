package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the DataBinding compiler generates it in the
 * application module. It merges the app's mapper, which collects those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new mobi.renvelin.android.DataBinderMapperImpl());
    }
}
