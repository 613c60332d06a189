package androidx.databinding;

/**
 * The app's merged mapper (what the data-binding build step generates): the app module's mapper, which brings
 * in its library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.valledex.app.lawmasters2.DataBinderMapperImpl());
    }
}
