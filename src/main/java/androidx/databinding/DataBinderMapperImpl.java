package androidx.databinding;

/**
 * Written by hand in place of the data binding compiler's output; DataBindingUtil loads it by this
 * name and asks the app's mapper for its layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velreza.maumnote.DataBinderMapperImpl());
  }
}
