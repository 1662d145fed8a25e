package androidx.databinding;

/**
 * Generated per app by the data-binding compiler, which this build does not run: DataBindingUtil
 * creates this class and it hands on to the app's mapper (and, through it, to the adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talletra.octopus.DataBinderMapperImpl());
  }
}
