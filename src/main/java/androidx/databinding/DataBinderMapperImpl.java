package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil creates. It delegates to the app's own mapper, which adds
 * its library mappers itself.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.alderex.DataBinderMapperImpl());
  }
}
