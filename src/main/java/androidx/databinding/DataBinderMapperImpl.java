package androidx.databinding;

/**
 * The merged mapper that the data binding compiler generates for the app module; DataBindingUtil
 * looks it up by this name. It hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garrilix.hualu.DataBinderMapperImpl());
    }
}
