package androidx.databinding;

/** What the data-binding compiler generates in the app (DataBindingUtil loads it): the mappers of the app's modules. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gallario.android.clients.DataBinderMapperImpl());
    addMapper(new com.gallario.android.subscription.DataBinderMapperImpl());
    addMapper(new com.gallario.android.firstConnection.DataBinderMapperImpl());
  }
}
