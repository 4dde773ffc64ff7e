package androidx.databinding;

/**
 * The mapper the data-binding runtime loads by this name (DataBindingUtil). The data-binding
 * compiler writes it per app; this app has no compiler run, so it is written here: it hands every
 * layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evreren.transportvn.DataBinderMapperImpl());
    }
}
